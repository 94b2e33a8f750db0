// Stand-in for Minecraft's SoundEvents: the sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final Holder<SoundEvent> ARMOR_EQUIP_NETHERITE = Holder.direct(sound("item.armor.equip_netherite"));
    public static final SoundEvent ENDER_EYE_DEATH = sound("entity.ender_eye.death");
    public static final SoundEvent GENERIC_EAT = sound("entity.generic.eat");
    public static final SoundEvent PLAYER_ATTACK_CRIT = sound("entity.player.attack.crit");
    public static final SoundEvent PLAYER_ATTACK_KNOCKBACK = sound("entity.player.attack.knockback");
    public static final SoundEvent PLAYER_ATTACK_SWEEP = sound("entity.player.attack.sweep");
    public static final SoundEvent PLAYER_BURP = sound("entity.player.burp");
    public static final SoundEvent PLAYER_LEVELUP = sound("entity.player.levelup");
    public static final SoundEvent WITHER_DEATH = sound("entity.wither.death");
    public static final SoundEvent ZOMBIE_VILLAGER_CURE = sound("entity.zombie_villager.cure");

    /**
     * None of these sounds is put in the sound registry, and the equip sound is a direct holder,
     * where the game registers each.
     */
    private static SoundEvent sound(String name) {
        return SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace(name));
    }
}
