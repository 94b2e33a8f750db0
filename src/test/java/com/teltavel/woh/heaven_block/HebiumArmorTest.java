/*
 * Equips Hebium armor pieces on fresh players and ticks them to check the enchantments each piece
 * keeps, immunity to wear, full-set damage, death and status handling, per-piece effects, and what
 * taking pieces off reverts. wear only fills armor slots and on adds one tick. off forces flight
 * on before emptying slots and ticking, so a later false mayfly shows the removal tick took flight
 * away. dies sets health to 0 and posts a death event by hand.
 */
package com.teltavel.woh.heaven_block;

import static net.minecraft.world.effect.MobEffects.*;
import static net.minecraft.world.entity.ai.attributes.Attributes.BLOCK_INTERACTION_RANGE;
import static net.minecraft.world.entity.ai.attributes.Attributes.ENTITY_INTERACTION_RANGE;
import static net.minecraft.world.entity.ai.attributes.Attributes.MAX_ABSORPTION;
import static net.minecraft.world.item.enchantment.Enchantments.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.util.ModHelper;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import org.junit.jupiter.api.Test;

class HebiumArmorTest extends ModTest {
    /**
     * Armor inventory indices: 0 feet, 1 legs, 2 chest, 3 head, in the same order as the pieces
     * list in wear.
     */
    static final int F = 0, L = 1, C = 2, H = 3;
    /**
     * Persistent-data key that the full set sets and that breaking the set clears.
     */
    static final String HEARD = "heardCrazyNoisyBizarreSound";

    /**
     * Places fresh pieces straight into the armor slots with no tick, so no piece has run its tick
     * code yet.
     */
    private Player wear(int... slots) {
        Player p = player();
        List<Item> pieces = List.of(ModItems.HEBIUM_BOOTS.get(), ModItems.HEBIUM_LEGGINGS.get(), ModItems.HEBIUM_CHESTPLATE.get(), ModItems.HEBIUM_HELMET.get());
        for (int s : slots) p.getInventory().armor.set(s, new ItemStack(pieces.get(s)));
        return p;
    }

    private Player on(int... slots) {
        Player p = wear(slots);
        p.tick();
        return p;
    }

    private void off(Player p, int... slots) {
        // Flight is forced on first, so a false value afterwards comes only from the removal tick.
        p.getAbilities().mayfly = true;
        for (int s : slots) p.getInventory().armor.set(s, ItemStack.EMPTY);
        p.tick();
    }

    private int lvl(Player p, int s, ResourceKey<Enchantment> k) {
        // Looks up the level of the live registry holder on the stack in slot s, and gives 0 if
        // that enchantment is absent.
        return EnchantmentHelper.getItemEnchantmentLevel(ModHelper.getEnchantmentHolder(p, k), p.getInventory().getArmor(s));
    }

    private DamageSource src() {
        // Generic kill damage with no attacking entity, used both for hurt calls and for the death
        // event.
        return new DamageSource(level.registryAccess().registryOrThrow(Registries.DAMAGE_TYPE).getHolderOrThrow(DamageTypes.GENERIC_KILL), null);
    }

    private boolean dies(Player p) {
        p.setHealth(0);
        // Health is set to 0 and the death event is posted directly; true means no listener
        // cancelled it.
        return !NeoForge.EVENT_BUS.post(new LivingDeathEvent(p, src())).isCanceled();
    }

    @Test
    void piecesKeepThemselves() {
        Player p = on(F, L, C, H);
        // After one tick every piece holds these seven enchantments at level 10 and has no damage.
        for (int s = 0; s < 4; s++) {
            for (var k : List.of(PROTECTION, FIRE_PROTECTION, BLAST_PROTECTION, PROJECTILE_PROTECTION, FEATHER_FALLING, UNBREAKING, THORNS))
                assertEquals(10, lvl(p, s, k));
            assertEquals(0, p.getInventory().getArmor(s).getDamageValue());
        }
        // Slot-specific extras: respiration on the helmet, swift sneak on the leggings, and depth
        // strider, frost walker and soul speed on the boots.
        assertEquals(3, lvl(p, H, RESPIRATION));
        assertEquals(5, lvl(p, L, SWIFT_SNEAK));
        assertEquals(3, lvl(p, F, DEPTH_STRIDER));
        assertEquals(2, lvl(p, F, FROST_WALKER));
        assertEquals(3, lvl(p, F, SOUL_SPEED));
    }

    // a level above the floor stays, wear does nothing (each piece has its own code)
    @Test
    void higherLevelKeptAndNoWear() {
        Player p = wear(F, L, C, H);
        // Protection 12, above the floor of 10, is set before the first tick, and that tick must
        // not lower it.
        for (ItemStack s : p.getInventory().armor) s.enchant(ModHelper.getEnchantmentHolder(p, PROTECTION), 12);
        p.tick();
        for (int s = 0; s < 4; s++) {
            assertEquals(12, lvl(p, s, PROTECTION));
            ItemStack st = p.getInventory().getArmor(s);
            // A hundred points of wear leave damage at 0 and the stack still counted as one.
            st.hurtAndBreak(100, p, EquipmentSlot.MAINHAND);
            assertEquals(0, st.getDamageValue());
            assertEquals(1, st.getCount());
        }
    }

    @Test
    void fullSetAbilities() {
        Player p = wear(F, L, C, H);
        p.setHealth(15);
        // With the full set, hurt returns false and health ends at 20 right after the hit, before
        // any tick, though it started at 15.
        assertFalse(p.hurt(src(), 10));
        assertEquals(20, p.getHealth());
        p.setRemainingFireTicks(100);
        p.setArrowCount(3);
        p.setStingerCount(2);
        // One tick clears fire, stuck arrows and stingers, grants flight, sets invulnerableTime to
        // 40 and marks the sound flag.
        p.tick();
        assertTrue(p.getAbilities().mayfly);
        assertEquals(0, p.getRemainingFireTicks());
        assertEquals(0, p.getArrowCount() + p.getStingerCount());
        assertEquals(40, p.invulnerableTime);
        assertTrue(p.getPersistentData().getBoolean(HEARD));
    }

    @Test
    void deathCancelledOnlyInFullSetAndSoundFlagResets() {
        Player p = on(F, L, C, H);
        // The full set cancels the death and restores health to 20; three pieces without the
        // helmet let the death through.
        assertFalse(dies(p));
        assertEquals(20, p.getHealth());
        assertTrue(dies(wear(F, L, C)));
        // Taking off the helmet breaks the full set, and the sound flag is cleared on that tick.
        off(p, H);
        assertFalse(p.getPersistentData().getBoolean(HEARD));
    }

    @Test
    void eachPieceCutsDamageToATenth() {
        Player h = wear(H), rest = wear(F, L, C);
        h.hurt(src(), 10);
        rest.hurt(src(), 10);
        // Both players take 10 damage from 20 health. With the helmet alone, 19 is left, so 1
        // point got through, a tenth of 10. With three pieces, 0.01 got through, since 10 × 0.1 ×
        // 0.1 × 0.1 = 0.01, so each piece cuts what is left to a tenth in turn.
        assertEquals(19, h.getHealth(), 1e-4);
        assertEquals(19.99, rest.getHealth(), 1e-4);
    }

    // second entity tick applies a piece's effects, taking it off removes them and flight
    @Test
    void pieceEffectsComeAndGo() {
        Player h = on(H);
        // Air supply goes from 10 to 300 in a single tick with the helmet on.
        h.setAirSupply(10);
        h.tick();
        assertTrue(h.hasEffect(NIGHT_VISION));
        assertEquals(300, h.getAirSupply());
        off(h, H);
        assertFalse(h.hasEffect(NIGHT_VISION) || h.getAbilities().mayfly);

        Player c = on(C);
        // Effects are added without the ambient flag or particles; the chestplate tick removes
        // poison but leaves glowing and fire resistance.
        for (var e : List.of(POISON, GLOWING, FIRE_RESISTANCE)) c.addEffect(new MobEffectInstance(e, 100, 0, false, false));
        // Health 5 and food 3 both return to 20 after one tick with the chestplate.
        c.setHealth(5);
        c.getFoodData().setFoodLevel(3);
        c.tick();
        assertFalse(c.hasEffect(POISON));
        assertTrue(c.hasEffect(GLOWING) && c.hasEffect(FIRE_RESISTANCE) && c.hasEffect(REGENERATION));
        // The chestplate raises the max absorption base to positive infinity, and absorption then
        // reads as float infinity.
        assertEquals(Double.POSITIVE_INFINITY, c.getAttribute(MAX_ABSORPTION).getBaseValue());
        assertEquals(Float.POSITIVE_INFINITY, c.getAbsorptionAmount());
        assertEquals(20, c.getHealth());
        assertEquals(20, c.getFoodData().getFoodLevel());
        off(c, C);
        // Removal sets absorption and its base back to 0 and also drops the regeneration the
        // chestplate granted.
        assertEquals(0, c.getAbsorptionAmount());
        assertEquals(0, c.getAttribute(MAX_ABSORPTION).getBaseValue());
        assertFalse(c.hasEffect(REGENERATION) || c.getAbilities().mayfly);

        var legFx = List.of(MOVEMENT_SPEED, JUMP, REGENERATION, DAMAGE_RESISTANCE, DIG_SPEED, HEAL);
        Player l = on(L);
        l.tick();
        // The leggings grant all six effects, and all six are gone once the leggings come off.
        for (var e : legFx) assertTrue(l.hasEffect(e));
        off(l, L);
        for (var e : legFx) assertFalse(l.hasEffect(e));
        assertFalse(l.getAbilities().mayfly);

        Player b = on(F);
        // Block reach is raised to 20 before the tick; the boots keep it at 20 while entity reach
        // becomes 11.
        b.getAttribute(BLOCK_INTERACTION_RANGE).setBaseValue(20);
        b.tick();
        assertEquals(0.2618034f, b.getAbilities().getFlyingSpeed());
        assertEquals(20, b.getAttributeValue(BLOCK_INTERACTION_RANGE));
        assertEquals(11, b.getAttributeValue(ENTITY_INTERACTION_RANGE));
        off(b, F);
        // Removing the boots brings both reaches to the player defaults of 4.5 and 3, even the
        // block reach base that was set to 20.
        assertEquals(4.5, b.getAttributeValue(BLOCK_INTERACTION_RANGE));
        assertEquals(3, b.getAttributeValue(ENTITY_INTERACTION_RANGE));
        assertFalse(b.getAbilities().mayfly);

        Player k = on(F, L, C, H);
        // With instabuild set, flight is left on after every piece comes off.
        k.getAbilities().instabuild = true;
        k.tick();
        off(k, F, L, C, H);
        assertTrue(k.getAbilities().mayfly);
    }
}
