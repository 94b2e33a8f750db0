// Stand-in for Minecraft's Player: inventory, abilities, food, attacking, interacting and the player tick.
package net.minecraft.world.entity.player;

import java.util.List;

import com.mojang.authlib.GameProfile;
import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public class Player extends LivingEntity {
    private final GameProfile gameProfile;
    private final Inventory inventory = new Inventory();
    private final Abilities abilities = new Abilities();
    private final FoodData foodData = new FoodData();
    private int attackStrengthTicker;

    public Player(Level level, GameProfile gameProfile) {
        super(null, level);
        this.gameProfile = gameProfile;
        this.uuid = gameProfile.getId();
    }

    public static AttributeSupplier.Builder createAttributes() {
        return createLivingAttributes().add(Attributes.ATTACK_DAMAGE, 1).add(Attributes.MOVEMENT_SPEED, 0.1).add(Attributes.ATTACK_SPEED)
                .add(Attributes.BLOCK_INTERACTION_RANGE).add(Attributes.ENTITY_INTERACTION_RANGE).add(Attributes.SWEEPING_DAMAGE_RATIO);
    }

    @Override
    protected AttributeSupplier.Builder defaultAttributes() { return createAttributes(); }

    public GameProfile getGameProfile() { return gameProfile; }

    public Inventory getInventory() { return inventory; }

    public Abilities getAbilities() { return abilities; }

    public FoodData getFoodData() { return foodData; }

    /**
     * Reads the instabuild ability, unlike Minecraft, which checks the game mode.
     */
    public boolean isCreative() { return abilities.instabuild; }

    /**
     * Always false here, whatever the game mode, unlike Minecraft.
     */
    public boolean isSpectator() { return false; }

    @Override
    public boolean hasInfiniteMaterials() { return isCreative(); }

    @Override
    public SoundSource getSoundSource() { return SoundSource.PLAYERS; }

    @Override
    public ItemStack getItemInHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.getSelected() : inventory.offhand.get(0);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) inventory.items.set(inventory.selected, stack);
        else inventory.offhand.set(0, stack);
    }

    @Override
    public ItemStack eat(Level level, ItemStack stack, FoodProperties food) {
        foodData.eat(food);
        return super.eat(level, stack, food);
    }

    public float getAttackStrengthScale(float adjustTicks) {
        float delay = (float) (20 / getAttributeValue(Attributes.ATTACK_SPEED));
        return (float) Math.max(0, Math.min(1, (attackStrengthTicker + adjustTicks) / delay));
    }

    /** A left click on an entity: the held item's onLeftClickEntity first, else a plain attack, then hurtEnemy. */
    public void attack(Entity target) {
        ItemStack stack = getMainHandItem();
        if (!stack.isEmpty() && stack.getItem().onLeftClickEntity(stack, this, target)) return;
        DamageSource source = new DamageSource(level().registryAccess().registryOrThrow(Registries.DAMAGE_TYPE).getHolderOrThrow(DamageTypes.PLAYER_ATTACK), this);
        // Deals the flat attack damage, with no scaling by attack strength and no criticals,
        // sweep, knockback or enchantment bonus, unlike Minecraft's attack.
        boolean hurt = target.hurt(source, (float) getAttributeValue(Attributes.ATTACK_DAMAGE));
        attackStrengthTicker = 0;
        if (hurt && target instanceof LivingEntity living && !stack.isEmpty()) stack.getItem().hurtEnemy(stack, living, this);
    }

    /** A right click on an entity: posts PlayerInteractEvent.EntityInteract. */
    public boolean interactOn(Entity target, InteractionHand hand) {
        // Only posts the event and reports whether it stayed uncanceled; Minecraft goes on to the
        // entity's and item's own interactions.
        return !NeoForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(this, hand, target)).isCanceled();
    }

    public void crit(Entity target) {
    }

    public void magicCrit(Entity target) {
    }

    public void sweepAttack() {
    }

    @Override
    protected void baseTick() {
        super.baseTick();
        attackStrengthTicker++;
        // Only the Pre event is posted; NeoForge also posts PlayerTickEvent.Post at the end of the
        // tick.
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Pre(this));
        for (List<ItemStack> part : List.of(inventory.items, inventory.armor, inventory.offhand)) {
            for (int slot = 0; slot < part.size(); slot++) {
                ItemStack stack = part.get(slot);
                // Only the held main slot counts as selected; Minecraft's Inventory.tick passes
                // true for the slot of each part whose index equals the selected one.
                if (!stack.isEmpty()) stack.inventoryTick(level(), this, slot, part == inventory.items && slot == inventory.selected);
            }
        }
    }
}
