// Stand-in for Minecraft's Foods: the vanilla apple's food values.
package net.minecraft.world.food;

import java.util.List;
import java.util.Optional;

public class Foods {
    public static final FoodProperties APPLE = new FoodProperties(4, 2.4F, false, 1.6F, Optional.empty(), List.of());
}
