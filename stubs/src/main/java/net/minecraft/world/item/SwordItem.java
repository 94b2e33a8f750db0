// Stand-in for Minecraft's SwordItem: its durability comes from its tier.
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;

public class SwordItem extends Item {
    public SwordItem(Tier tier, Properties properties) {
        super(properties.durability(tier.getUses()));
    }

    @Override
    public boolean hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) { return true; }
}
