/*
 * Defines an epic, always-glinting food that is never used up. Each right-click eats a copy of the
 * held stack, then lifts hunger and saturation to 4116 and air to 600, puts out fire and grants
 * nine hidden ten-minute effects. The use method does all of this at once and returns the
 * untouched stack, so no hold-to-eat starts. Neither the infinite eat time in the food properties
 * nor the use duration of -1 is ever waited on here.
 */
package com.teltavel.woh.heaven_block.item.food;

import java.util.List;
import java.util.Optional;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;

public class RokakakaGoldenEnchantedEternalItem extends Item {
    public RokakakaGoldenEnchantedEternalItem() {
        // Each effect has a chance of 100, above any roll, so all nine apply whenever the food's
        // effects are applied; 12_000 ticks is ten minutes, and amplifier n means level n+1.
        super(new Properties()
                .stacksTo(64)
                .rarity(Rarity.EPIC)
                .food(new FoodProperties(20, 1f, true, Float.POSITIVE_INFINITY,
                        Optional.empty(), List.of(new FoodProperties.PossibleEffect(() -> new MobEffectInstance(MobEffects.REGENERATION, 12_000, 1, false, false), 100f),
                        new FoodProperties.PossibleEffect(() -> new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 12_000, 3, false, false), 100f),
                        new FoodProperties.PossibleEffect(() -> new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 12_000, 2, false, false), 100f),
                        new FoodProperties.PossibleEffect(() -> new MobEffectInstance(MobEffects.JUMP, 12_000, 1, false, false), 100f),
                        new FoodProperties.PossibleEffect(() -> new MobEffectInstance(MobEffects.DIG_SPEED, 12_000, 2, false, false), 100f),
                        new FoodProperties.PossibleEffect(() -> new MobEffectInstance(MobEffects.NIGHT_VISION, 12_000, 0, false, false), 100f),
                        new FoodProperties.PossibleEffect(() -> new MobEffectInstance(MobEffects.HEAL, 12_000, 100, false, false), 100f),
                        new FoodProperties.PossibleEffect(() -> new MobEffectInstance(MobEffects.SATURATION, 12_000, 1, false, false), 100f),
                        new FoodProperties.PossibleEffect(() -> new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 12_000, 0, false, false), 100f)
                ))
                ));
    }

    @Override
    public @NotNull InteractionResultHolder<ItemStack> use(@NotNull Level world, Player player, @NotNull InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        ItemStack cloneStack = stack.copy();

        // Eats a copy so the held stack is never consumed; before the boost, as eating caps food at 20
        player.eat(world, cloneStack);
        player.getFoodData().setExhaustion(0);
        // Floors food at 20 before adding, so the result is 4116 whatever the eat left; for
        // example, 5 becomes 20, then 4116, and saturation follows the same path.
        if(player.getFoodData().getFoodLevel() < 20) player.getFoodData().setFoodLevel(20);
        if(player.getFoodData().getSaturationLevel() < 20) player.getFoodData().setSaturation(20f);
        player.getFoodData().setFoodLevel(player.getFoodData().getFoodLevel() + 4096);
        player.getFoodData().setSaturation(player.getFoodData().getSaturationLevel() + 4096f);
        player.extinguishFire();
        // Air is floored at 300, the normal full supply, and the next line raises it to 600.
        if(player.getAirSupply() < 300) player.setAirSupply(300);
        player.setAirSupply(player.getAirSupply() + 300);

        // Applies the same nine effects as the food list with visible set to false, so no
        // particles show; DAMAGE_RESISTANCE at amplifier 3 is level IV.
        player.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 12_000, 1, false, false));
        player.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 12_000, 3, false, false));
        player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 12_000, 2, false, false));
        player.addEffect(new MobEffectInstance(MobEffects.JUMP, 12_000, 1, false, false));
        player.addEffect(new MobEffectInstance(MobEffects.DIG_SPEED, 12_000, 2, false, false));
        player.addEffect(new MobEffectInstance(MobEffects.NIGHT_VISION, 12_000, 0, false, false));
        player.addEffect(new MobEffectInstance(MobEffects.HEAL, 12_000, 100, false, false));
        player.addEffect(new MobEffectInstance(MobEffects.SATURATION, 12_000, 1, false, false));
        player.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 12_000, 0, false, false));

        player.level().playLocalSound(player, SoundEvents.GENERIC_EAT, SoundSource.PLAYERS, 1.0F, 1.0F);
        player.level().playLocalSound(player, SoundEvents.PLAYER_BURP, SoundSource.PLAYERS, 1.0F, 1.0F);

        // CONSUME_PARTIAL with the original stack leaves the held count unchanged, since only the
        // copy was eaten.
        return new InteractionResultHolder<>(InteractionResult.CONSUME_PARTIAL, stack);
    }

    /**
     * Returns -1 as the hold length; use never calls startUsingItem, so no timed eating runs for
     * this item.
     */
    public int getUseDuration(@NotNull ItemStack itemStack, @NotNull LivingEntity entity) {
        return -1;
    }

    /**
     * Always renders the enchantment glint, on the client only.
     */
    @OnlyIn(Dist.CLIENT)
    public boolean isFoil(@NotNull ItemStack stack) {
        return true;
    }
}
