/*
 * Defines a sword whose left-click attack deals its own computed damage, sweeps nearby entities
 * and instantly kills skeleton variants. All damage uses a GENERIC_KILL damage source attributed
 * to the player. A boolean stack component named "maximumOutput" switches on a stronger mode. In
 * that mode durability is held at zero damage, large flat damage is added, the sweep ratio is
 * forced to 1 and attacks ignore the per-target cooldown. onLeftClickEntity writes a "wsaTick"
 * value of 3 into each struck entity's persistent data, and the nested tick handler counts it down
 * once per entity tick, so full damage is dealt again only after it reaches zero. inventoryTick
 * raises several enchantment levels while the stack sits in an inventory.
 */
package com.teltavel.woh.heaven_block.item.weapon;

import com.teltavel.woh.heaven_block.HeavenBlockMod;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.util.ModHelper;
import com.teltavel.woh.heaven_block.util.ModTags;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Bogged;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Stray;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.SimpleTier;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class WitherizedDiamondSwordItem extends SwordItem {
    /**
     * Tier arguments in order: the tag of blocks it cannot mine correctly, 4096 uses, mining speed
     * 1.0, attack damage bonus 10, enchantability 32, and the repair items. The explicit attribute
     * list gives main-hand bonuses of +29 attack damage, +3 attack speed and +2.2 entity
     * interaction range, each added to the base value; onLeftClickEntity also uses 29 as its
     * damage floor.
     */
    public WitherizedDiamondSwordItem() {
        super(
                new SimpleTier(ModTags.Block.INCORRECT_FOR_WITHERIZED_DIAMOND_TOOL,
                        4096, 1.0f, 10.0f, 32,
                        () -> Ingredient.of(Items.DIAMOND, Items.WITHER_SKELETON_SKULL, ModItems.WITHERIZED_DIAMOND_INGOT.get())),
                new Properties().fireResistant().rarity(Rarity.RARE).attributes(ItemAttributeModifiers.builder()
                        .add(Attributes.ATTACK_DAMAGE, new AttributeModifier(BASE_ATTACK_DAMAGE_ID, 29d, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)
                        .add(Attributes.ATTACK_SPEED, new AttributeModifier(BASE_ATTACK_SPEED_ID, 3d, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)
                        .add(Attributes.ENTITY_INTERACTION_RANGE, new AttributeModifier(BASE_ATTACK_SPEED_ID, 2.2d, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND).build()));
    }

    /**
     * Adds one gray italic tooltip line, resolved from a translation key, only while the
     * maximumOutput component is set.
     */
    @Override
    @OnlyIn(Dist.CLIENT)
    public void appendHoverText(@NotNull ItemStack itemstack, @NotNull TooltipContext world, @NotNull List<Component> list, @NotNull TooltipFlag flag) {
        super.appendHoverText(itemstack, world, list, flag);
        if (ModHelper.getBooleanComponent(itemstack, "maximumOutput"))
            list.add(Component.translatable("tip.heaven_block.maximum_output").withStyle(ChatFormatting.GRAY).withStyle(ChatFormatting.ITALIC));
    }

    /**
     * With maximumOutput set, any requested durability loss becomes 0; otherwise the parent
     * decides the amount.
     */
    @Override
    public <T extends LivingEntity> int damageItem(@NotNull ItemStack stack, int amount, @Nullable T entity, @NotNull Consumer<Item> onBroken) {
        if (ModHelper.getBooleanComponent(stack, "maximumOutput"))
            return 0;
        return super.damageItem(stack, amount, entity, onBroken);
    }

    /**
     * Reports the stack as non-damageable in maximumOutput mode, paired with getDamage below
     * returning 0, so damage is both blocked and hidden.
     */
    @Override
    public boolean isDamageable(@NotNull ItemStack stack) {
        if (ModHelper.getBooleanComponent(stack, "maximumOutput"))
            return false;
        return super.isDamageable(stack);
    }

    @Override
    public int getDamage(@NotNull ItemStack stack) {
        if (ModHelper.getBooleanComponent(stack, "maximumOutput"))
            return 0;
        return super.getDamage(stack);
    }

    /**
     * Only player miners affect durability. Without maximumOutput, a block with nonzero hardness
     * costs one point outside creative mode, so instantly broken blocks are free; with it, any
     * accumulated damage is wiped. Returns true in every case.
     */
    @Override
    public boolean mineBlock(@NotNull ItemStack stack, @NotNull Level world, @NotNull BlockState state, @NotNull BlockPos pos, @NotNull LivingEntity player) {
        if (player instanceof Player convPlayer) {
            if (!ModHelper.getBooleanComponent(stack, "maximumOutput")) {
                if (state.getDestroySpeed(world, pos) != 0.0D && !convPlayer.isCreative()) {
                    stack.hurtAndBreak(1, player, EquipmentSlot.MAINHAND);
                }
            } else {
                stack.setDamageValue(0);
            }
        }
        return true;
    }

    /**
     * For player attackers this calls the parent's onLeftClickEntity, not the override below, so
     * the custom sweep and damage logic is not started from here. Returns true for any attacker.
     */
    @Override
    public boolean hurtEnemy(@NotNull ItemStack stack, @NotNull LivingEntity target, @NotNull LivingEntity attacker) {
        if (attacker instanceof Player playerAttacker)
            super.onLeftClickEntity(stack, playerAttacker, target);
        return true;
    }

    /**
     * In maximumOutput mode every hit may disable a shield; otherwise the attacker's own ability
     * decides, not this item.
     */
    @Override
    public boolean canDisableShield(@NotNull ItemStack stack, @NotNull ItemStack shield, @NotNull LivingEntity entity, @NotNull LivingEntity attacker) {
        if (ModHelper.getBooleanComponent(stack, "maximumOutput")) return true;
        return attacker.canDisableShield();
    }

    @Override
    public boolean onLeftClickEntity(@NotNull ItemStack stack, @NotNull Player player, @NotNull Entity entity) {
        if (!ModHelper.getBooleanComponent(stack, "maximumOutput")) {
            // Costs one durability point only when the target is a live LivingEntity and
            // ModHelper.getTickInInvul reports at least 3, and never in creative mode.
            if (!player.isCreative() && entity.isAlive() && entity instanceof LivingEntity && ModHelper.getTickInInvul(entity) >= 3) {
                stack.hurtAndBreak(1, player, EquipmentSlot.MAINHAND);
            }
        } else stack.setDamageValue(0);
        var ultimate = new DamageSource(player.level().registryAccess().registryOrThrow(Registries.DAMAGE_TYPE).
                getHolderOrThrow(DamageTypes.GENERIC_KILL), player);
        var attributes = stack.getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY);
        var sharpnessLevel = Math.abs(EnchantmentHelper.getItemEnchantmentLevel(ModHelper.getEnchantmentHolder(player, Enchantments.SHARPNESS), stack));
        var sweepDamageRatio = ModHelper.getSweepingDamageRatio(player);
        // Starting at 29, the loop keeps the largest absolute ATTACK_DAMAGE modifier on the stack,
        // so a bigger modifier in the component raises the base and a smaller or missing one
        // leaves 29.
        var playerDamage = 29d;
        for (int i = 0; i < attributes.modifiers().size(); i++) {
            var attribute = attributes.modifiers().get(i).attribute();
            if (attribute == Attributes.ATTACK_DAMAGE && Math.abs(attributes.modifiers().get(i).modifier().amount()) > playerDamage) {
                playerDamage = Math.abs(attributes.modifiers().get(i).modifier().amount());
            }
        }
        // Flat +2; with no Sharpness the running total is now 31.
        playerDamage += 2;
        // Sharpness adds 2.5 plus 0.5 per level: at level 7 that is 1 + 1.5 + 3.5 = 6, giving 37.
        if (sharpnessLevel > 0) playerDamage = playerDamage + 1 + (float) (1.5 + 0.5 * sharpnessLevel);
        // The player's base attack damage value, without modifiers and made non-negative, is added
        // to both totals.
        var baseAttackDamage = (float) Math.abs(player.getAttribute(Attributes.ATTACK_DAMAGE).getBaseValue());
        // Non-player targets get the total scaled by 2.236 before the base is added: from 37 with
        // base b, mobDamage is 82.732 + b while playerDamage becomes 37 + b.
        var mobDamage = playerDamage * 2.236 + baseAttackDamage;
        playerDamage += baseAttackDamage;
        if (player.hasEffect(MobEffects.DAMAGE_BOOST)) {
            int strengthAmplifier = Math.abs(player.getEffect(MobEffects.DAMAGE_BOOST).getAmplifier());
            // Strength raises each total by its own formula. With amplifier 0, players gain 1 + 5
            // + 2.08 × 1.3 × 3 = 14.112; the division by 3.0 is floating point, so amplifiers
            // between multiples of 3 still count.
            playerDamage = playerDamage + 1 + (float) (5 + 2.08 * (1.3 * (3 + strengthAmplifier / 3.0)));
            // With amplifier 0: 1.3 × 5 = 6.5, plus 5 + 1.5 / 2 = 5.75, sums to 12.25; times 2.56
            // is 31.36, and adding 11 gives 42.36.
            mobDamage = mobDamage + 1 + (float) (10 + 2.5600000000000005 * (1.3 * (5 + strengthAmplifier) + (5 + (strengthAmplifier + 1.5) / 2)));
        }
        if (entity instanceof LivingEntity victim) {
            // The main target's absorption is zeroed before any damage, so it cannot soak the hit.
            victim.setAbsorptionAmount(0);
        }
        // Fire Aspect sets burning to 80 ticks per level, for example 160 at level 2, but never
        // shortens a longer burn already on the target.
        entity.setRemainingFireTicks(Math.max(entity.getRemainingFireTicks(), 80 * Math.abs(EnchantmentHelper.getItemEnchantmentLevel(ModHelper.getEnchantmentHolder(player, Enchantments.FIRE_ASPECT), stack))));
        // The flat bonuses come after Strength. The sweep ratio is forced to 1, so swept entities
        // take the same totals as the main target.
        if (ModHelper.getBooleanComponent(stack, "maximumOutput")) {
            playerDamage += 1024;
            mobDamage += 2345;
            sweepDamageRatio = 1;
        }
        // Feedback plays when the target's cooldown has expired. In maximumOutput mode it also
        // plays when the entity's "hRTR" value minus 10 is not above zero; a missing key reads as
        // 0 and passes.
        if (entity.getPersistentData().getLong("wsaTick") <= 0 ||
                (ModHelper.getBooleanComponent(stack, "maximumOutput") && entity.getPersistentData().getLong("hRTR") - 10 <= 0)) {
            // A live target gets knockback along the player's facing (yaw converted to radians),
            // three attack sounds and sweep particles; a dead one gets only two sounds.
            if (entity.isAlive()) {
                if (entity instanceof LivingEntity livingEnt)
                    livingEnt.knockback(0.4f, Mth.sin(player.getYRot() * ((float) Math.PI / 180F)), -Mth.cos(player.getYRot() * ((float) Math.PI / 180F)));
                player.level().playSound(player, player.blockPosition(), SoundEvents.PLAYER_ATTACK_SWEEP, player.getSoundSource(), 1.2f, 1);
                player.level().playSound(player, player.blockPosition(), SoundEvents.PLAYER_ATTACK_KNOCKBACK, player.getSoundSource(), 1.3793104f, 1);
                player.level().playSound(player, player.blockPosition(), SoundEvents.PLAYER_ATTACK_CRIT, player.getSoundSource(), 1.1862069f, 1);
                player.sweepAttack();
            } else {
                player.level().playSound(player, player.blockPosition(), SoundEvents.PLAYER_ATTACK_KNOCKBACK, player.getSoundSource(), 1.3793104f, 1);
                player.level().playSound(player, player.blockPosition(), SoundEvents.PLAYER_ATTACK_CRIT, player.getSoundSource(), 1, 1);
            }
            // Having Sharpness picks the enchanted-hit particles instead of the plain critical
            // ones.
            if (sharpnessLevel > 0)
                player.magicCrit(entity);
            else player.crit(entity);
        }
        // Damage is dealt only when wsaTick has counted down to 0, or on every click in
        // maximumOutput mode.
        if (entity.getPersistentData().getLong("wsaTick") <= 0 || ModHelper.getBooleanComponent(stack, "maximumOutput")) {
            // Resetting the target's invulnerability ticks lets this hit land even right after
            // another hit.
            ModHelper.setRemainInvulTick(entity, 0);
            // Sweeping needs at least 90% attack charge unless maximumOutput is set.
            if (player.getAttackStrengthScale(0.1f) >= 0.9 || ModHelper.getBooleanComponent(stack, "maximumOutput")) {
                // Candidates come from the held item's sweep hit box around the target. They are
                // then limited to 7 blocks (49 squared) of the player, excluding the player, the
                // main target, item entities and experience orbs.
                for (var nearby : player.level().getEntitiesOfClass(Entity.class, player.getMainHandItem().getSweepHitBox(player, entity))) {
                    if (nearby != player && !(player.distanceToSqr(nearby) > 49) && nearby != entity && !(nearby instanceof ItemEntity) && !(nearby instanceof ExperienceOrb)) {
                        // This reads the main target's cooldown, not the nearby entity's. The
                        // target's wsaTick is written only after the sweep, so in the normal path
                        // it is still 0 here and each swept entity gets its invulnerability reset
                        // and a 3-tick cooldown. In maximumOutput mode, while the target is still
                        // cooling, swept entities get neither.
                        if (entity.getPersistentData().getLong("wsaTick") <= 0) {
                            ModHelper.setRemainInvulTick(nearby, 0);
                            nearby.getPersistentData().putLong("wsaTick", 3);
                        }
                        if (nearby instanceof LivingEntity victim) {
                            victim.knockback(0.4f, Mth.sin(player.getYRot() * ((float) Math.PI / 180F)), -Mth.cos(player.getYRot() * ((float) Math.PI / 180F)));
                            victim.setAbsorptionAmount(0);
                        }
                        // Swept players take playerDamage and other entities take mobDamage, each
                        // multiplied by the sweep ratio.
                        if (nearby instanceof Player)
                            nearby.hurt(ultimate, (float) (playerDamage * sweepDamageRatio));
                        else nearby.hurt(ultimate, (float) (mobDamage * sweepDamageRatio));
                        // Skeleton variants are slain outright
                        if (nearby instanceof Skeleton || nearby instanceof Stray || nearby instanceof WitherSkeleton || nearby instanceof Bogged) {
                            // Clearing invulnerableTime right after the sweep hit lets the second,
                            // infinite hit through, so these skeleton types die whatever their
                            // health.
                            nearby.invulnerableTime = 0;
                            nearby.hurt(ultimate, Float.POSITIVE_INFINITY);
                        }
                    }
                }
            }
            // The main target takes the unscaled total and is then given the 3-tick cooldown that
            // wsaTickHandler counts down.
            if (entity instanceof Player)
                entity.hurt(ultimate, (float) playerDamage);
            else entity.hurt(ultimate, (float) mobDamage);
            entity.getPersistentData().putLong("wsaTick", 3);
        }
        // This sits outside the cooldown check, so skeleton variants struck directly are killed on
        // every click, even while cooling.
        if (entity instanceof Skeleton || entity instanceof Stray || entity instanceof WitherSkeleton || entity instanceof Bogged) {
            entity.invulnerableTime = 0;
            entity.hurt(ultimate, Float.POSITIVE_INFINITY);
        }
        // Returning false lets the vanilla attack go ahead after this custom logic.
        return false;
    }

    /**
     * Runs each tick while the stack is in an inventory. Sharpness at level 5 or 6, and Sweeping
     * Edge, Looting or Unbreaking at levels 3 to 6, are replaced by level 7. Lower levels and
     * levels of 7 or more stay as they are. Each check looks the enchantment up through the
     * holding entity.
     */
    @Override
    public void inventoryTick(@NotNull ItemStack stack, @NotNull Level world, @NotNull Entity entity, int slot, boolean selected) {
        if (EnchantmentHelper.getItemEnchantmentLevel(ModHelper.getEnchantmentHolder(entity, Enchantments.SHARPNESS), stack) < 7 &&
                EnchantmentHelper.getItemEnchantmentLevel(ModHelper.getEnchantmentHolder(entity, Enchantments.SHARPNESS), stack) > 4) {
            ModHelper.removeEnchant(stack, Enchantments.SHARPNESS);
            ModHelper.enchant(stack, Enchantments.SHARPNESS, 7, world);
            super.inventoryTick(stack, world, entity, slot, selected);
        }
        if (EnchantmentHelper.getItemEnchantmentLevel(ModHelper.getEnchantmentHolder(entity, Enchantments.SWEEPING_EDGE), stack) < 7 &&
                EnchantmentHelper.getItemEnchantmentLevel(ModHelper.getEnchantmentHolder(entity, Enchantments.SWEEPING_EDGE), stack) > 2) {
            ModHelper.removeEnchant(stack, Enchantments.SWEEPING_EDGE);
            ModHelper.enchant(stack, Enchantments.SWEEPING_EDGE, 7, world);
            super.inventoryTick(stack, world, entity, slot, selected);
        }
        if (EnchantmentHelper.getItemEnchantmentLevel(ModHelper.getEnchantmentHolder(entity, Enchantments.LOOTING), stack) < 7 &&
                EnchantmentHelper.getItemEnchantmentLevel(ModHelper.getEnchantmentHolder(entity, Enchantments.LOOTING), stack) > 2) {
            ModHelper.removeEnchant(stack, Enchantments.LOOTING);
            ModHelper.enchant(stack, Enchantments.LOOTING, 7, world);
            super.inventoryTick(stack, world, entity, slot, selected);
        }
        if (EnchantmentHelper.getItemEnchantmentLevel(ModHelper.getEnchantmentHolder(entity, Enchantments.UNBREAKING), stack) < 7 &&
                EnchantmentHelper.getItemEnchantmentLevel(ModHelper.getEnchantmentHolder(entity, Enchantments.UNBREAKING), stack) > 2) {
            ModHelper.removeEnchant(stack, Enchantments.UNBREAKING);
            ModHelper.enchant(stack, Enchantments.UNBREAKING, 7, world);
            super.inventoryTick(stack, world, entity, slot, selected);
        }
        // In maximumOutput mode damage is wiped every tick, and any of the four enchantments at
        // levels 1 to 9 becomes 10. For example, Sharpness 3 stays 3 without the flag but goes to
        // 10 with it.
        if (ModHelper.getBooleanComponent(stack, "maximumOutput")) {
            stack.setDamageValue(0);
            if (EnchantmentHelper.getItemEnchantmentLevel(ModHelper.getEnchantmentHolder(entity, Enchantments.SHARPNESS), stack) < 10 &&
                    EnchantmentHelper.getItemEnchantmentLevel(ModHelper.getEnchantmentHolder(entity, Enchantments.SHARPNESS), stack) > 0) {
                ModHelper.removeEnchant(stack, Enchantments.SHARPNESS);
                ModHelper.enchant(stack, Enchantments.SHARPNESS, 10, world);
                super.inventoryTick(stack, world, entity, slot, selected);
            }
            if (EnchantmentHelper.getItemEnchantmentLevel(ModHelper.getEnchantmentHolder(entity, Enchantments.SWEEPING_EDGE), stack) < 10 &&
                    EnchantmentHelper.getItemEnchantmentLevel(ModHelper.getEnchantmentHolder(entity, Enchantments.SWEEPING_EDGE), stack) > 0) {
                ModHelper.removeEnchant(stack, Enchantments.SWEEPING_EDGE);
                ModHelper.enchant(stack, Enchantments.SWEEPING_EDGE, 10, world);
                super.inventoryTick(stack, world, entity, slot, selected);
            }
            if (EnchantmentHelper.getItemEnchantmentLevel(ModHelper.getEnchantmentHolder(entity, Enchantments.UNBREAKING), stack) < 10 &&
                    EnchantmentHelper.getItemEnchantmentLevel(ModHelper.getEnchantmentHolder(entity, Enchantments.UNBREAKING), stack) > 0) {
                ModHelper.removeEnchant(stack, Enchantments.UNBREAKING);
                ModHelper.enchant(stack, Enchantments.UNBREAKING, 10, world);
                super.inventoryTick(stack, world, entity, slot, selected);
            }
            if (EnchantmentHelper.getItemEnchantmentLevel(ModHelper.getEnchantmentHolder(entity, Enchantments.LOOTING), stack) < 10 &&
                    EnchantmentHelper.getItemEnchantmentLevel(ModHelper.getEnchantmentHolder(entity, Enchantments.LOOTING), stack) > 0) {
                ModHelper.removeEnchant(stack, Enchantments.LOOTING);
                ModHelper.enchant(stack, Enchantments.LOOTING, 10, world);
                super.inventoryTick(stack, world, entity, slot, selected);
            }
        }
        // The parent tick always runs once here, on top of the extra calls made after each
        // enchantment change above.
        super.inventoryTick(stack, world, entity, slot, selected);
    }

    //Counts each target's hit cooldown down
    @EventBusSubscriber(modid = HeavenBlockMod.MOD_ID)
    public static class wsaTickHandler {
        /**
         * Before each entity's tick, lowers a positive wsaTick by one. A value of 3 set by an
         * attack reaches 0 three ticks later and reopens the damage path. Entities without the key
         * read 0 and are skipped.
         */
        @SubscribeEvent
        public static void onEntityTick(EntityTickEvent.Pre event) {
            if (event.getEntity().getPersistentData().getLong("wsaTick") > 0)
                event.getEntity().getPersistentData().putLong("wsaTick", event.getEntity().getPersistentData().getLong("wsaTick") - 1);
        }
    }
}
