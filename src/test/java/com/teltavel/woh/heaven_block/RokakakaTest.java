/*
 * Checks what each rokakaka tier does when eaten by a player set to food 5, saturation 0, air 100
 * and 100 fire ticks. It checks the food and saturation reached, the stack left, and the exact set
 * of effects with their amplifiers and durations. Tiers are eaten through finishUsingItem, except
 * the everlasting one, which goes through use.
 */
package com.teltavel.woh.heaven_block;

import static net.minecraft.world.effect.MobEffects.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;

import com.teltavel.woh.heaven_block.init.ModItems;
import net.minecraft.core.Holder;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class RokakakaTest extends ModTest {
    /**
     * Maps each effect to its amplifier after the top tiers. fx also fails if any other effect is
     * active.
     */
    static final Map<Holder<MobEffect>, Integer> NINE = Map.of(REGENERATION, 1, DAMAGE_RESISTANCE, 3, MOVEMENT_SPEED, 2,
            JUMP, 1, DIG_SPEED, 2, NIGHT_VISION, 0, HEAL, 100, SATURATION, 1, FIRE_RESISTANCE, 0);

    private Player hungry() {
        Player p = player();
        p.getFoodData().setFoodLevel(5);
        p.getFoodData().setSaturation(0);
        p.setAirSupply(100);
        p.setRemainingFireTicks(100);
        return p;
    }

    private ItemStack hold(Player p, Item item) {
        ItemStack s = new ItemStack(item, 2);
        p.setItemInHand(InteractionHand.MAIN_HAND, s);
        return s;
    }

    private ItemStack eat(Player p, Item item) {
        ItemStack s = hold(p, item);
        // The held stack itself must come back, so the count checked afterwards is the count of
        // the stack the player holds.
        assertSame(s, item.finishUsingItem(s, level, p));
        return s;
    }

    private static void food(Player p, int v) {
        assertEquals(v, p.getFoodData().getFoodLevel());
        assertEquals(v, p.getFoodData().getSaturationLevel());
    }

    private static void fx(Player p, int dur, Map<Holder<MobEffect>, Integer> want) {
        assertEquals(want.size(), p.getActiveEffects().size());
        want.forEach((e, amp) -> {
            assertEquals(amp, p.getEffect(e).getAmplifier());
            assertEquals(dur, p.getEffect(e).getDuration());
        });
    }

    private static void revived(Player p) {
        // Both top tiers must leave the player with air back at 600, no fire, and all nine effects
        // for 12000 ticks.
        assertEquals(600, p.getAirSupply());
        assertEquals(0, p.getRemainingFireTicks());
        fx(p, 12000, NINE);
    }

    @Test
    void enchantedGoldenEatenRestoresEverything() {
        Player p = hungry();
        assertEquals(1, eat(p, ModItems.ENCHANTED_GOLDEN_ROKAKAKA.get()).getCount());
        food(p, 4116);
        revived(p);
    }

    // each lesser tier lifts food/saturation to 20 first, then adds its own amount
    @Test
    void gildedAndGoldenAddTheirAmounts() {
        Player p = hungry();
        assertEquals(1, eat(p, ModItems.GILDED_ROKAKAKA.get()).getCount());
        food(p, 40);
        p = hungry();
        eat(p, ModItems.GOLDEN_ROKAKAKA.get());
        food(p, 120);
        // Golden gives six effects for 2400 ticks, without the regeneration, saturation and fire
        // resistance of the top tier.
        fx(p, 2400, Map.of(DAMAGE_RESISTANCE, 2, MOVEMENT_SPEED, 1, JUMP, 0, DIG_SPEED, 1, NIGHT_VISION, 0, HEAL, 0));
    }

    @Test
    void creativePlayerKeepsGildedStack() {
        Player p = hungry();
        p.getAbilities().instabuild = true;
        // A creative player keeps both fruit but still gains the food.
        assertEquals(2, eat(p, ModItems.GILDED_ROKAKAKA.get()).getCount());
        food(p, 40);
    }

    // a copy is eaten: the survival player's held stack never shrinks; the boost comes after eating's cap at 20
    @Test
    void everlastingIsNeverConsumed() {
        Player p = hungry();
        ItemStack s = hold(p, ModItems.EVERLASTING_ENCHANTED_GOLDEN_ROKAKAKA.get());
        var r = s.getItem().use(level, p, InteractionHand.MAIN_HAND);
        // use answers CONSUME_PARTIAL with the same held stack, and the food and effects are
        // already applied when it returns.
        assertEquals(InteractionResult.CONSUME_PARTIAL, r.getResult());
        assertSame(s, r.getObject());
        assertEquals(2, s.getCount());
        food(p, 4116);
        revived(p);
    }
}
