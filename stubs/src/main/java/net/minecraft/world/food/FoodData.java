// Stand-in for Minecraft's FoodData: eating caps the food level at 20 and saturation at the food level.
package net.minecraft.world.food;

public class FoodData {
    private int foodLevel = 20;
    private float saturationLevel = 5.0F, exhaustionLevel;

    public void eat(FoodProperties food) {
        foodLevel = Math.max(0, Math.min(foodLevel + food.nutrition(), 20));
        saturationLevel = Math.max(0, Math.min(saturationLevel + food.saturation(), foodLevel));
    }

    public int getFoodLevel() { return foodLevel; }

    public void setFoodLevel(int foodLevel) { this.foodLevel = foodLevel; }

    public float getSaturationLevel() { return saturationLevel; }

    public void setSaturation(float saturation) { saturationLevel = saturation; }

    public void setExhaustion(float exhaustion) { exhaustionLevel = exhaustion; }
}
