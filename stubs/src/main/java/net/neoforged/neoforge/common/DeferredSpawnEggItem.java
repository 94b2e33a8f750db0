// Stand-in for NeoForge's DeferredSpawnEggItem: using it puts a new entity of its type into the level.
package net.neoforged.neoforge.common;

import java.util.function.Supplier;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class DeferredSpawnEggItem extends Item {
    private final Supplier<? extends EntityType<? extends Mob>> type;

    public DeferredSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor, Properties properties) {
        super(properties);
        this.type = type;
    }

    /**
     * Spawns at the player; Minecraft's egg uses the clicked block.
     */
    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        Entity entity = type.get().create(level);
        entity.setPos(player.getX(), player.getY(), player.getZ());
        level.addFreshEntity(entity);
        stack.consume(1, player);
        return new InteractionResultHolder<>(InteractionResult.CONSUME, stack);
    }
}
