/*
 * Checks the witherized diamond sword against mobs, undead kinds and players, along with its
 * sweep, hit cooldown, the maximumOutput boolean component, durability, enchantment upgrades on
 * tick, tooltip, shield disabling, and Strength with Fire Aspect. at() places an entity at x, z
 * with the given max and current health. lost() reads damage taken as max health minus health.
 * armed() ticks a holding player n times, which the tests use to charge the swing; zero ticks
 * gives a weak hit.
 */
package com.teltavel.woh.heaven_block;

import static org.junit.jupiter.api.Assertions.*;
import static net.minecraft.world.item.enchantment.Enchantments.*;

import java.util.ArrayList;
import java.util.List;

import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.util.ModHelper;
import static net.minecraft.ChatFormatting.*;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import org.junit.jupiter.api.Test;

class WitherizedDiamondSwordTest extends ModTest {
    /**
     * The expected loss of a zombie from one full hit. Players take 32 instead in these tests.
     */
    static final double MOB = 70.316;

    ItemStack sword(boolean max) {
        ItemStack s = new ItemStack(ModItems.WITHERIZED_DIAMOND_SWORD.get());
        if (max) ModHelper.putBooleanComponent(s, "maximumOutput", true);
        return s;
    }

    Player armed(ItemStack s, int n) {
        Player p = player();
        p.setItemInHand(InteractionHand.MAIN_HAND, s);
        tick(p, n);
        return p;
    }

    void tick(Entity e, int n) { for (int i = 0; i < n; i++) e.tick(); }

    <T extends LivingEntity> T at(T e, double x, double z, double hp) {
        e.getAttribute(Attributes.MAX_HEALTH).setBaseValue(hp);
        e.setHealth((float) hp);
        e.setPos(x, 0, z);
        level.addFreshEntity(e);
        return e;
    }

    void lost(double want, LivingEntity e) { assertEquals(want, e.getMaxHealth() - e.getHealth(), 1e-3); }

    void mine(ItemStack s, Player p, boolean hard) {
        Properties b = Properties.of();
        // A hard block has strength 1.5, while the soft block keeps default properties. durability
        // expects the soft block to cost nothing.
        s.getItem().mineBlock(s, level, new Block(hard ? b.strength(1.5f) : b).defaultBlockState(), new BlockPos(0, 0, 0), p);
    }

    int use(ItemStack s, Player p, Zombie z) {
        // Three zombie ticks come first, because cooldown shows that a repeat hit on the same
        // zombie needs them.
        tick(z, 3);
        p.attack(z);
        mine(s, p, true);
        return s.getDamageValue();
    }

    int lvl(Player p, ItemStack s, ResourceKey<Enchantment> k) { return EnchantmentHelper.getItemEnchantmentLevel(ModHelper.getEnchantmentHolder(p, k), s); }

    static final List<ResourceKey<Enchantment>> K = List.of(SHARPNESS, SWEEPING_EDGE, LOOTING, UNBREAKING);

    ItemStack ench(Player p, boolean max, int... l) {
        ItemStack s = sword(max);
        // l gives four levels in the order of K: sharpness, sweeping edge, looting, unbreaking.
        for (int i = 0; i < 4; i++) s.enchant(ModHelper.getEnchantmentHolder(p, K.get(i)), l[i]);
        return s;
    }

    List<Component> tip(ItemStack s) {
        List<Component> l = new ArrayList<>();
        s.getItem().appendHoverText(s, Item.TooltipContext.EMPTY, l, TooltipFlag.NORMAL);
        return l;
    }

    @Test
    void playerHitsZombie() {
        Zombie z = at(new Zombie(level), 1, 0, 1000);
        armed(sword(false), 5).attack(z);
        lost(MOB, z);
    }

    @Test
    void targetKinds() {
        Player p = armed(sword(false), 5);
        Zombie z = at(new Zombie(level), 1, 0, 20);
        p.attack(z);
        assertFalse(z.isAlive());
        // Each skeleton kind at 1000 health dies from one hit, while a player only loses 32.
        for (LivingEntity e : List.of(new Skeleton(level), new Stray(level), new WitherSkeleton(level), new Bogged(level))) {
            tick(p, 5);
            p.attack(at(e, 1, 0, 1000));
            assertFalse(e.isAlive());
        }
        Player t = at(player(), 1, 0, 1000);
        tick(p, 5);
        p.attack(t);
        lost(32, t);
    }

    @Test
    void sweepBox() {
        Player p = armed(sword(false), 0);
        p.getAttribute(Attributes.SWEEPING_DAMAGE_RATIO).setBaseValue(0.5);
        ItemEntity item = new ItemEntity(level, ItemStack.EMPTY);
        ExperienceOrb orb = new ExperienceOrb(level);
        // The item and the orb lie in the sweep path with invulnerableTime 7, which must stay
        // unchanged.
        for (Entity e : List.of(item, orb)) { e.setPos(3, 0, 0.5); e.invulnerableTime = 7; level.addFreshEntity(e); }
        Zombie t = at(new Zombie(level), 3, 0, 1000), z = at(new Zombie(level), 4, 0, 1000);
        Player q = at(player(), 2.2, 0, 1000);
        Skeleton sk = at(new Skeleton(level), 3, 1, 1000);
        Zombie far = at(new Zombie(level), 8, 0, 1000), out = at(new Zombie(level), 8.5, 0, 1000);
        p.attack(t); // low strength: no sweep
        lost(0, z);
        tick(t, 3);
        tick(p, 5);
        // A charged hit on t sweeps at ratio 0.5. z loses half of MOB, the player q loses 16, and
        // the skeleton one block aside dies. Later, far, hit directly at x 8, loses MOB, while
        // out, half a block beyond it, is untouched.
        p.attack(t);
        lost(MOB * 0.5, z);
        lost(16, q);
        assertFalse(sk.isAlive());
        assertEquals(7, item.invulnerableTime);
        assertEquals(7, orb.invulnerableTime);
        tick(p, 5);
        p.attack(far);
        lost(MOB, far);
        lost(0, out);
        for (Entity e : List.of(t, z, q)) tick(e, 3);
        tick(p, 5);
        // After every target has ticked three times, a second sweep brings z's total to MOB and
        // q's to 32.
        p.attack(t); // after cooldown
        lost(MOB, z);
        lost(32, q);
    }

    @Test
    void cooldown() {
        Player p = armed(sword(false), 5);
        Zombie z = at(new Zombie(level), 1, 0, 1000);
        p.attack(z);
        tick(z, 2);
        // Two zombie ticks are too few, so the second hit adds nothing. After a third tick, the
        // next hit lands in full.
        p.attack(z);
        lost(MOB, z);
        tick(z, 1);
        p.attack(z);
        lost(2 * MOB, z);
    }

    @Test
    void maximumOutput() {
        Player p = armed(sword(true), 0);
        Zombie z = at(new Zombie(level), 1, 0, 10000), v = at(new Zombie(level), 2, 0, 10000);
        // Even uncharged, the maximum-output sword deals MOB plus 2345 to z and to v behind it,
        // and 32 plus 1024 to a player.
        p.attack(z);
        lost(MOB + 2345, z);
        lost(MOB + 2345, v);
        Player t = at(player(), -2, 0, 10000);
        p.attack(t);
        lost(32 + 1024, t);
    }

    @Test
    void durability() {
        ItemStack s = sword(false);
        Player p = armed(s, 5);
        Zombie z = at(new Zombie(level), 1, 0, 1000);
        p.attack(z);
        // Mining a soft block costs nothing. One hit plus a hard block costs 2, in creative too,
        // and the maximum-output sword is not damageable at all.
        mine(s, p, false);
        assertEquals(0, s.getDamageValue());
        assertEquals(2, use(s, p, z));
        p.getAbilities().instabuild = true;
        assertEquals(2, use(s, p, z));
        ItemStack m = sword(true);
        assertFalse(m.isDamageableItem());
        assertEquals(0, use(m, armed(m, 5), z));
    }

    @Test
    void upgrades() {
        Player p = player();
        ItemStack a = ench(p, false, 5, 3, 6, 4), b = ench(p, false, 4, 2, 2, 2), m = ench(p, true, 1, 9, 2, 5);
        for (int i = 0; i < 3; i++) p.getInventory().items.set(i, List.of(a, b, m).get(i));
        // After one tick of the holder, a (not maximum output, levels 5, 3, 6, 4) reaches 7 in all
        // four, and b (levels 4, 2, 2, 2) stays as it is. m (maximum output) reaches 10 in all
        // four.
        p.tick();
        for (int i = 0; i < 4; i++) {
            assertEquals(7, lvl(p, a, K.get(i)));
            assertEquals(i == 0 ? 4 : 2, lvl(p, b, K.get(i)));
            assertEquals(10, lvl(p, m, K.get(i)));
        }
    }

    @Test
    void tooltipAndShield() {
        Player p = player();
        Zombie d = new Zombie(level) { public boolean canDisableShield() { return true; } };
        for (boolean max : new boolean[] {false, true}) {
            ItemStack s = sword(max);
            assertEquals(max ? 1 : 0, tip(s).size());
            // When p is the last argument, the sword disables shields only with maximum output.
            // When d is the last argument, whose own canDisableShield answers true, the result is
            // true either way.
            assertEquals(max, s.getItem().canDisableShield(s, ItemStack.EMPTY, p, p));
            assertTrue(s.getItem().canDisableShield(s, ItemStack.EMPTY, p, d));
        }
        Component c = tip(sword(true)).get(0);
        // The single tooltip line reads as its translation key and is styled gray and italic.
        assertEquals("tip.heaven_block.maximum_output", c.getString());
        assertTrue(((MutableComponent) c).getStyle().containsAll(List.of(GRAY, ITALIC)));
    }

    @Test
    void strengthAndFireAspect() {
        ItemStack s = sword(false);
        Player p = armed(s, 5);
        s.enchant(ModHelper.getEnchantmentHolder(p, FIRE_ASPECT), 2);
        p.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 100, 1, false, false));
        Zombie z = at(new Zombie(level), 1, 0, 1000);
        p.attack(z);
        // Strength II and Fire Aspect II add 46.968 to a zombie's loss and set 160 fire ticks. A
        // player takes 15.0133 more.
        lost(MOB + 46.968, z);
        assertEquals(160, z.getRemainingFireTicks());
        Player t = at(player(), -1, 0, 1000);
        tick(p, 5);
        p.attack(t);
        lost(32 + 15.0133, t);
    }
}
