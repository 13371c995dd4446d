/*
 * Holds the current picture index for every round in static state, stepping forward or back with
 * wrap-around, and returns the asset folder name, English label and spoken-name sound for that
 * index.
 */
package pl.weldevo.dots;

public class DotsSetups {

	/**
	 * Set by DotsGame.restartGame and read in its onCreate: a negative value steps back, anything
	 * else steps forward.
	 */
	public static int direction = 0;

	private static int currentIndex = 0;
	
	/**
	 * names, eng_names and eng_sounds are parallel arrays and must keep the same length and order,
	 * since one currentIndex reads all three.
	 */
	private final static String[] names = { "slon", "banan", "papuga", "arbuz",
			"ksiezyc", "lisc", "marchewka", "balwan", "ciastko", "drzewo",
			"kasztan", "kiwi", "kokos", "muszla", "pilka_koszykowa",
			"nozyczki", "kapelusz", "grzyb", "noz", "panda", "pilka_nozna",
			"podkowa", "pomidor", "por", "pilka_tenisowa", "rzodkiewka",
			"truskawka" };

	private final static String[] eng_names = { "Elephant", "Banana", "Parrot",
			"Watermelon", "Moon", "Leaf", "Carrot", "Snowman", "Cake", "Tree",
			"Chestnut", "Kiwi", "Coconut", "Shell", "Basket ball", "Scissors",
			"Hat", "Fungus", "Knife", "Panda", "Football", "Horseshoe",
			"Tomato", "Leek", "Tennis ball", "Radish", "Strawberry" };

	private final static int[] eng_sounds = { R.raw.elephant, R.raw.banana,
			R.raw.parrot, R.raw.watermelon, R.raw.moon, R.raw.leaf,
			R.raw.carrot, R.raw.snowman, R.raw.cake, R.raw.tree, R.raw.chestnut,
			R.raw.kiwi, R.raw.coconut, R.raw.shell, R.raw.basket_ball,
			R.raw.scissors, R.raw.hat, R.raw.fungus, R.raw.knife, R.raw.panda,
			R.raw.football, R.raw.horseshoe, R.raw.tomato, R.raw.leek,
			R.raw.tennis_ball, R.raw.radish, R.raw.strawberry };

	/**
	 * Advances before returning, so from the starting index 0 the first call gives index 1; from
	 * the last index, 26, it wraps to 0.
	 */
	public static String getNextSetup() {

		if (currentIndex + 1 < names.length) currentIndex++;
		else currentIndex = 0;
		

		return names[currentIndex];

	}
	
	/**
	 * From index 0 it wraps to the last entry, 26.
	 */
	public static String getPrevSetup() {

		if (currentIndex -1 >= 0)currentIndex--;
		else currentIndex = names.length-1;
		

		return names[currentIndex];

	}

	public static String getSetupName() {

		return eng_names[currentIndex];

	}

	public static int getSetupSound() {

		return eng_sounds[currentIndex];

	}

}
