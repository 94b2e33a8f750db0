/*
 * An item with default properties that, when used, writes isUltimateLifeForm as true into the
 * player's persistent data. It then reports success and hands back the held stack without
 * consuming it.
 */
package com.teltavel.woh.heaven_block.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class StoneMaskAjaItem extends Item {
    public StoneMaskAjaItem() {
        super(new Properties());
    }

    @Override
    public @NotNull InteractionResultHolder<ItemStack> use(@NotNull Level world, Player player, @NotNull InteractionHand hand) {
        // This method only sets the flag; nothing here clears it, so it stays true on later uses.
        player.getPersistentData().putBoolean("isUltimateLifeForm", true);
        return new InteractionResultHolder<>(InteractionResult.SUCCESS, player.getItemInHand(hand));
    }
}
