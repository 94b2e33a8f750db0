/*
 * Checks the pet buffs given by the fruit, the ingot and the totem, and by the mod's death and
 * tick handling. ulf() returns a player who has used the stone mask item. Pet marks are the
 * persistent booleans eatenEGR and activatedAOM, set either through use() or directly by pet().
 * The cooldown, totem count and protection amount are kept in the same tag. A death is posted as
 * LivingDeathEvent, and a cancelled event counts as the pet being saved.
 */
package com.teltavel.woh.heaven_block;

import static net.minecraft.world.InteractionHand.*;
import static net.minecraft.world.entity.ai.attributes.Attributes.*;
import static org.junit.jupiter.api.Assertions.*;

import com.teltavel.woh.heaven_block.init.ModItems;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.animal.*;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import org.junit.jupiter.api.Test;

class PetBuffTest extends ModTest {
    Item fruit = ModItems.ENCHANTED_GOLDEN_ROKAKAKA.get(), ingot = ModItems.METALIZED_SKELETAL_INGOT.get(), totem = Items.TOTEM_OF_UNDYING;

    DamageSource src = new DamageSource(level.registryAccess().registryOrThrow(Registries.DAMAGE_TYPE).getHolderOrThrow(DamageTypes.GENERIC_KILL), null);
    static final String CD = "FreeLifeCooldown", TC = "TotemCount", PA = "protectionAmount";

    Player ulf() {
        Player p = player();
        ModItems.STONEMASK_AJA.get().use(level, p, MAIN_HAND);
        return p;
    }

    /**
     * Returns what is left of the main-hand stack. The off hand stays empty, so the expected
     * counts cover both interactions together.
     */
    int use(Player p, LivingEntity e, Item i, int n) {
        ItemStack s = new ItemStack(i, n);
        p.setItemInHand(MAIN_HAND, s);
        p.interactOn(e, MAIN_HAND);
        p.interactOn(e, OFF_HAND); // the game fires once for each hand
        return s.getCount();
    }

    CompoundTag d(LivingEntity e) { return e.getPersistentData(); }

    boolean b(LivingEntity e, String k) { return d(e).getBoolean(k); }

    <T extends LivingEntity> T pet(T e, Player o, boolean egr, boolean aom) {
        level.addFreshEntity(e);
        // Only a parrot is tamed and owned here, while other kinds just get the flags. This is why
        // callers that use only foxes or horses pass a null owner.
        if (e instanceof Parrot pa) { pa.setTame(true, false); pa.setOwnerUUID(o.getUUID()); }
        d(e).putBoolean("eatenEGR", egr);
        d(e).putBoolean("activatedAOM", aom);
        return e;
    }

    boolean saved(LivingEntity e) { return NeoForge.EVENT_BUS.post(new LivingDeathEvent(e, src)).isCanceled(); }

    @Test
    void fruitIngotAndTotemSavePet() {
        Player p = ulf();
        Parrot pa = new Parrot(level);
        level.addFreshEntity(pa);
        // The first fruit tames the parrot to p at the cost of one of the two, but leaves it
        // unmarked. The next interaction, with the last fruit still held, sets eatenEGR.
        assertEquals(1, use(p, pa, fruit, 2));
        assertTrue(pa.isTame());
        assertEquals(p.getUUID(), pa.getOwnerUUID());
        assertFalse(b(pa, "eatenEGR"));
        p.interactOn(pa, MAIN_HAND);
        assertTrue(b(pa, "eatenEGR"));
        assertEquals(0, use(p, pa, ingot, 1));
        assertTrue(b(pa, "activatedAOM"));
        assertEquals(0, use(p, pa, totem, 1));
        assertEquals(1, d(pa).getLong(TC));
        pa.tick();
        // The parrot survives 5000 damage. 3601 is also the cooldown that the free-life death in
        // deathUsesFreeLifeThenTotemElseDies sets.
        pa.hurt(src, 5000);
        assertTrue(pa.isAlive());
        assertEquals(3601, d(pa).getLong(CD));
    }

    @Test
    void fruitTamesAndMarks() {
        Player p = player(), u = ulf();
        Horse h = new Horse(level);
        // p never used the mask. The fruit still tames the horse and gives regeneration at
        // amplifier 127 for one of three fruit, but a later fruit from p leaves no mark.
        assertEquals(2, use(p, h, fruit, 3));
        assertTrue(h.isTamed());
        assertEquals(p.getUUID(), h.getOwnerUUID());
        assertEquals(127, h.getEffect(MobEffects.REGENERATION).getAmplifier());
        use(p, h, fruit, 1);
        assertFalse(b(h, "eatenEGR"));
        u.getAbilities().instabuild = true;
        for (LivingEntity e : new LivingEntity[]{new Fox(level), new Axolotl(level), pet(new Parrot(level), u, false, false)}) {
            assertEquals(1, use(u, e, fruit, 1));
            assertTrue(b(e, "eatenEGR"));
        }
    }

    @Test
    void ingotActivatesFedPet() {
        Player u = ulf();
        Parrot a = pet(new Parrot(level), u, false, false), c = pet(new Parrot(level), player(), true, false);
        // The ingot is refused for u's unfed pet. It is also refused for c, which is fed but
        // belongs to another player, when a fresh player without the mask offers it.
        assertEquals(1, use(u, a, ingot, 1));
        assertEquals(1, use(player(), c, ingot, 1));
        assertFalse(b(a, "activatedAOM") || b(c, "activatedAOM"));
        Fox f = pet(new Fox(level), u, true, false);
        assertEquals(1, use(u, f, ingot, 2));
        assertTrue(b(f, "activatedAOM"));
    }

    @Test
    void totemResetsOrStores() {
        Player p = ulf();
        Parrot pa = pet(new Parrot(level), p, true, true);
        assertEquals(1, use(p, pet(new Parrot(level), p, true, false), totem, 1));
        CompoundTag d = d(pa);
        d.putLong(CD, 50);
        // While the cooldown is running, the totem clears it to 0 instead of being stored.
        use(p, pa, totem, 1);
        assertEquals(0, d.getLong(CD));
        assertEquals(0, d.getLong(TC));
        ItemStack s = new ItemStack(totem, 6);
        p.setItemInHand(MAIN_HAND, s);
        // Six main-hand interactions store five of the six totems and leave one in the stack. In
        // creative, three more raise the count to eight without touching the stack.
        for (int i = 0; i < 6; i++) p.interactOn(pa, MAIN_HAND);
        assertEquals(5, d.getLong(TC));
        assertEquals(1, s.getCount());
        p.getAbilities().instabuild = true;
        for (int i = 0; i < 3; i++) p.interactOn(pa, MAIN_HAND);
        assertEquals(8, d.getLong(TC));
        assertEquals(1, s.getCount());
    }

    @Test
    void deathUsesFreeLifeThenTotemElseDies() {
        Player p = ulf();
        Parrot pa = pet(new Parrot(level), p, true, true);
        pa.getAttribute(MAX_ABSORPTION).setBaseValue(8);
        CompoundTag d = d(pa);
        assertTrue(saved(pa));
        assertEquals(1, pa.getHealth());
        assertEquals(3601, d.getLong(CD));
        d.putLong(TC, 1);
        d.putLong(PA, 12);
        d.putLong(CD, 2);
        // With the cooldown at 2, the stored totem is spent instead. Health becomes 6, absorption
        // fills to the max absorption of 8, protection goes from 12 to 13, and the cooldown stays
        // unchanged.
        assertTrue(saved(pa));
        assertEquals(6, pa.getHealth());
        assertEquals(8, pa.getAbsorptionAmount());
        assertEquals(0, d.getLong(TC));
        assertEquals(13, d.getLong(PA));
        assertEquals(2, d.getLong(CD));
        d.putLong(TC, 1);
        saved(pa);
        assertEquals(13, d.getLong(PA));
        // With no totem left and the cooldown running, the death goes through, as it does for a
        // fed pet that was never activated.
        assertFalse(saved(pa));
        assertFalse(saved(pet(new Parrot(level), p, true, false)));
    }

    @Test
    void tickHealsAndRaisesFloors() {
        Player p = null;
        Fox pa = pet(new Fox(level), p, true, true), plain = pet(new Fox(level), p, true, false);
        Horse h = pet(new Horse(level), p, true, true);
        // This fox's attributes include attack damage, unlike pa, whose ATTACK_DAMAGE is expected
        // to be null. So the attack-damage value of 10 is checked only where the attribute exists.
        Fox f = pet(new Fox(level) {
            protected AttributeSupplier.Builder defaultAttributes() { return createLivingAttributes().add(ATTACK_DAMAGE); }
        }, p, true, true);
        h.getAttribute(MOVEMENT_SPEED).setBaseValue(0.2);
        pa.setHealth(10);
        d(pa).putLong(CD, 5);
        // After one tick, pa heals from 10 to 11, its cooldown drops from 5 to 4, and its bases
        // reach the asserted floors. The horse's speed rises from 0.2 to 0.45, and plain, never
        // activated, keeps max health 20.
        pa.tick(); h.tick(); f.tick(); plain.tick();
        assertEquals(11, pa.getHealth());
        assertEquals(4, d(pa).getLong(CD));
        assertEquals(80, pa.getAttribute(MAX_HEALTH).getBaseValue());
        assertEquals(20, pa.getAttribute(ARMOR).getBaseValue());
        assertEquals(20, pa.getAttribute(ARMOR_TOUGHNESS).getBaseValue());
        assertEquals(20, pa.getAttribute(MAX_ABSORPTION).getBaseValue());
        assertNull(pa.getAttribute(ATTACK_DAMAGE));
        assertEquals(0.45, h.getAttribute(MOVEMENT_SPEED).getBaseValue());
        assertEquals(10, f.getAttribute(ATTACK_DAMAGE).getBaseValue());
        assertEquals(20, plain.getAttribute(MAX_HEALTH).getBaseValue());
        pa.setHealth(1);
        pa.tickCount = 20;
        // At tickCount 20, the tick leaves a pet at 1 health unhealed.
        pa.tick();
        assertEquals(1, pa.getHealth());
    }

    @Test
    void hitsReducedAndShielded() {
        Fox plain = pet(new Fox(level), null, false, false), pa = pet(new Fox(level), null, true, true);
        for (Fox e : new Fox[]{plain, pa}) { e.getAttribute(MAX_HEALTH).setBaseValue(1000); e.setHealth(1000); }
        // Even the unmarked fox keeps 27.2 of its 1000 health after 5000 damage. pa, with
        // protection 2, loses 34.675 to a hit of 100.
        plain.hurt(src, 5000);
        assertEquals(27.2f, plain.getHealth(), 1e-3);
        d(pa).putLong(PA, 2);
        pa.hurt(src, 100);
        assertEquals(1000 - 34.675f, pa.getHealth(), 1e-3);
        pa.tickCount = 1;
        for (int i = 0; i < 9; i++) pa.tick();
        // invulnerableTime is cleared before each hit so that the usual hurt cooldown cannot
        // refuse it. Starting from tickCount 1, a hit is refused after nine ticks and lands after
        // the tenth.
        pa.invulnerableTime = 0;
        assertFalse(pa.hurt(src, 100));
        pa.tick();
        pa.invulnerableTime = 0;
        assertTrue(pa.hurt(src, 100));
    }
}
