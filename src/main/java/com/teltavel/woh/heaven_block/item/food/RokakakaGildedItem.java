/*
 * Defines an uncommon food that eats in one tick even at full hunger and, once a player eats it,
 * resets exhaustion and pushes hunger and saturation to 40, past the vanilla cap of 20.
 */
package com.teltavel.woh.heaven_block.item.food;

import java.util.List;
import java.util.Optional;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

public class RokakakaGildedItem extends Item {
    public RokakakaGildedItem() {
        // Nutrition 200 with 0.05 eat seconds, which is one tick; there are no effects and no item
        // is left behind after eating.
        super(new Properties()
                .stacksTo(64)
                .rarity(Rarity.UNCOMMON)
                .food(new FoodProperties(200, 1f, true, 0.05f,
                        Optional.empty(), List.of()
                ))
        );
    }

    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        // The vanilla eat runs first and clamps food to 20, so the boost has to follow it; food 7
        // becomes 20, then 40.
        ItemStack result = super.finishUsingItem(stack, level, entity);
        if(entity instanceof Player player) {
            player.getFoodData().setExhaustion(0);
            if(player.getFoodData().getFoodLevel() < 20) player.getFoodData().setFoodLevel(20);
            if(player.getFoodData().getSaturationLevel() < 20) player.getFoodData().setSaturation(20f);
            player.getFoodData().setFoodLevel(player.getFoodData().getFoodLevel() + 20);
            player.getFoodData().setSaturation(player.getFoodData().getSaturationLevel() + 20f);
        }
        return result;
    }
}
