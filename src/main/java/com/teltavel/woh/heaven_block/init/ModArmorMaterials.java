/*
 * Registers one armor material in the mod's namespace through a deferred register that register()
 * attaches to the mod event bus. The defense map gives 3 for boots, 6 for leggings, 8 for the
 * chestplate and 3 for the helmet, with enchantability 15, toughness 3.0 and knockback resistance
 * 0.1. The repair ingredient sits behind a supplier, so the ingot holder in ModItems is read only
 * when repair is checked, not while the material is built.
 */
package com.teltavel.woh.heaven_block.init;

import com.teltavel.woh.heaven_block.HeavenBlockMod;

import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModArmorMaterials {
    public static final DeferredRegister<ArmorMaterial> ARMOR_MATERIALS = DeferredRegister.create(Registries.ARMOR_MATERIAL, HeavenBlockMod.MOD_ID);

    // The vanilla netherite values, repaired with Hebium ingots
    public static final DeferredHolder<ArmorMaterial, ArmorMaterial> HEBIUM_ARMOR_MATERIAL = ARMOR_MATERIALS.register("hebium", () -> new ArmorMaterial(
            Map.of(ArmorItem.Type.BOOTS, 3, ArmorItem.Type.LEGGINGS, 6, ArmorItem.Type.CHESTPLATE, 8, ArmorItem.Type.HELMET, 3),
            15, SoundEvents.ARMOR_EQUIP_NETHERITE, () -> Ingredient.of(ModItems.HEBIUM_INGOT.get()),
            List.of(new ArmorMaterial.Layer(ResourceLocation.fromNamespaceAndPath(HeavenBlockMod.MOD_ID, "hebium"))),
            3.0F, 0.1F));

    /**
     * The material holder resolves only after this register is on the mod event bus and the armor
     * material registry event has fired.
     */
    public static void register(IEventBus eventBus) {
        ARMOR_MATERIALS.register(eventBus);
    }
}
