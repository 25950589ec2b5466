/*
 * Holds fixed game-tuning values shared across the game: screen tags, leaderboard settings, hit
 * points for the ranger and the monster on each stage, star thresholds, attack scores, time-attack
 * adjustments, stage numbers and names, bead counts, timings, movement tags, vibration and volume
 * levels. Every member is a public static final field. Derived values are computed from earlier
 * fields by integer arithmetic, so every division truncates toward zero. Primitive and String
 * constants set by constant expressions are copied into the classes that read them, so an edit
 * here reaches another class only after that class is recompiled too. Most families have ten
 * numbered stage entries plus a time-attack entry, so changing one stage usually means checking
 * its siblings.
 */
package rendatix.game.beads_ranger.common;

/**
 * The class has no state or methods and declares no constructor, so Java supplies a public
 * no-argument one; it is read only through its static fields.
 */
public class Constant {
	/**
	 * Screen tags are plain strings holding class-style names, so any comparison against them is
	 * by text, not by type.
	 */
	public static final String INTRO_ACTIVITY = "IntroActivity";
	public static final String MAIN_ACTIVITY = "MainActivity";
	public static final String MAP_ACTIVITY = "MapActivity";
	public static final String DIALOG_ACTIVITY = "DialogActivity";

	/**
	 * Settings for the leaderboard service are kept as strings; the board id is text even though
	 * it holds only digits.
	 */
	public static final String OPENFEINT_PRODUCT_KEY = "YOUR_OPENFEINT_PRODUCT_KEY";
	public static final String OPENFEINT_PRODUCT_SECRET = "YOUR_OPENFEINT_PRODUCT_SECRET";
	public static final String OPENFEINT_CLIENT_APPLICATION_ID = "YOUR_OPENFEINT_CLIENT_APPLICATION_ID";
	public static final String OPENFEINT_LEADERBOARD_ID = "1164707";

	// Beads Ranger 목숨 정보
	public static final int ENERGY_1HEART_HP_BEADS_RANGER = 1000; // 하트(목숨)

	// Beads Ranger HP 정보
	public static final int HP_BEADS_RANGER_STAGE_01 = 1 * ENERGY_1HEART_HP_BEADS_RANGER; // 1000
	/**
	 * Stage n gives the ranger n hearts, for example stage 3 is 3 * 1000 = 3000, so changing the
	 * per-heart value rescales stages 1 to 10 together.
	 */
	public static final int HP_BEADS_RANGER_STAGE_02 = 2 * ENERGY_1HEART_HP_BEADS_RANGER; // 2000
	public static final int HP_BEADS_RANGER_STAGE_03 = 3 * ENERGY_1HEART_HP_BEADS_RANGER; // 3000
	public static final int HP_BEADS_RANGER_STAGE_04 = 4 * ENERGY_1HEART_HP_BEADS_RANGER; // 4000
	public static final int HP_BEADS_RANGER_STAGE_05 = 5 * ENERGY_1HEART_HP_BEADS_RANGER; // 5000
	public static final int HP_BEADS_RANGER_STAGE_06 = 6 * ENERGY_1HEART_HP_BEADS_RANGER; // 6000
	public static final int HP_BEADS_RANGER_STAGE_07 = 7 * ENERGY_1HEART_HP_BEADS_RANGER; // 7000
	public static final int HP_BEADS_RANGER_STAGE_08 = 8 * ENERGY_1HEART_HP_BEADS_RANGER; // 8000
	public static final int HP_BEADS_RANGER_STAGE_09 = 9 * ENERGY_1HEART_HP_BEADS_RANGER; // 9000
	public static final int HP_BEADS_RANGER_STAGE_10 = 10 * ENERGY_1HEART_HP_BEADS_RANGER; // 10000
	/**
	 * Time attack gives 5000 hearts, 5000 * 1000 = 5,000,000, well under the int limit of
	 * 2,147,483,647. A per-heart value above 429,496 would overflow this product and wrap
	 * negative.
	 */
	public static final int HP_BEADS_RANGER_STAGE_TIME_ATTACK = 5000 * ENERGY_1HEART_HP_BEADS_RANGER; // 5 Millions

	// Beads Ranger Monster HP 정보
	public static final int HP_MONSTER_STAGE_01 = 300;
	/**
	 * Monster hit points rise with every stage, from 300 to 1950. Unlike the ranger's, each value
	 * is written out rather than derived from the heart value.
	 */
	public static final int HP_MONSTER_STAGE_02 = 430;
	public static final int HP_MONSTER_STAGE_03 = 600;
	public static final int HP_MONSTER_STAGE_04 = 805;
	public static final int HP_MONSTER_STAGE_05 = 960;
	public static final int HP_MONSTER_STAGE_06 = 1125;
	public static final int HP_MONSTER_STAGE_07 = 1300;
	public static final int HP_MONSTER_STAGE_08 = 1485;
	public static final int HP_MONSTER_STAGE_09 = 1680;
	public static final int HP_MONSTER_STAGE_10 = 1950;
	/**
	 * Uses the same formula as the ranger's time-attack entry, so both sides start time attack at
	 * 5,000,000, and a change to the heart value moves both.
	 */
	public static final int HP_MONSTER_STAGE_TIME_ATTACK = 5000 * ENERGY_1HEART_HP_BEADS_RANGER; // 5 Millions

	/**
	 * Three-star thresholds grow by 150 per stage. Java evaluates 300 * n / 2 as (300 * n) / 2, so
	 * stage 1 gives 150 and stage 3 gives 450 with no rounding loss, because 300 * n is always
	 * even. There is no time-attack entry.
	 */
	public static final int AVERAGE_3STAR_STAGE_01 = 300 * 1 / 2;
	public static final int AVERAGE_3STAR_STAGE_02 = 300 * 2 / 2;
	public static final int AVERAGE_3STAR_STAGE_03 = 300 * 3 / 2;
	public static final int AVERAGE_3STAR_STAGE_04 = 300 * 4 / 2;
	public static final int AVERAGE_3STAR_STAGE_05 = 300 * 5 / 2;
	public static final int AVERAGE_3STAR_STAGE_06 = 300 * 6 / 2;
	public static final int AVERAGE_3STAR_STAGE_07 = 300 * 7 / 2;
	public static final int AVERAGE_3STAR_STAGE_08 = 300 * 8 / 2;
	public static final int AVERAGE_3STAR_STAGE_09 = 300 * 9 / 2; // 1350
	public static final int AVERAGE_3STAR_STAGE_10 = 300 * 10 / 2; // 1500

	/**
	 * Two-star thresholds are 8/15 of the three-star value, with the multiplication done first.
	 * Stage 1 is 8 * 150 / 15 = 1200 / 15 = 80, and the result is exact because every three-star
	 * value is a multiple of 15. Writing 8 / 15 * x instead would give 0 on every stage.
	 */
	public static final int AVERAGE_2STAR_STAGE_01 = 8 * AVERAGE_3STAR_STAGE_01 / 15; // 80
	public static final int AVERAGE_2STAR_STAGE_02 = 8 * AVERAGE_3STAR_STAGE_02 / 15; // 160
	public static final int AVERAGE_2STAR_STAGE_03 = 8 * AVERAGE_3STAR_STAGE_03 / 15; // 240
	public static final int AVERAGE_2STAR_STAGE_04 = 8 * AVERAGE_3STAR_STAGE_04 / 15; // 320
	public static final int AVERAGE_2STAR_STAGE_05 = 8 * AVERAGE_3STAR_STAGE_05 / 15; // 400
	public static final int AVERAGE_2STAR_STAGE_06 = 8 * AVERAGE_3STAR_STAGE_06 / 15; // 480
	public static final int AVERAGE_2STAR_STAGE_07 = 8 * AVERAGE_3STAR_STAGE_07 / 15; // 560
	public static final int AVERAGE_2STAR_STAGE_08 = 8 * AVERAGE_3STAR_STAGE_08 / 15; // 640
	public static final int AVERAGE_2STAR_STAGE_09 = 8 * AVERAGE_3STAR_STAGE_09 / 15; // 720
	public static final int AVERAGE_2STAR_STAGE_10 = 8 * AVERAGE_3STAR_STAGE_10 / 15; // 800

	/**
	 * Both switches are compile-time false, so the compiler may leave out code guarded only by one
	 * of them; turning one on needs a rebuild of every class that reads it.
	 */
	public static final boolean IS_DEV_MODE = false;
	public static final boolean IS_TEST_MODE = false;

	/**
	 * 게임상에 주요 타켓 정보
	 */
	public static final String TARGET_BEADS_RANGER = "BEADS_RANGER";
	/**
	 * The two target tags are different strings, so code choosing between the ranger and the
	 * monster can tell them apart by value.
	 */
	public static final String TARGET_MONSTER = "MONSTER";

	/**
	 * 게임상에 기본 Score 정보
	 */
	public static final int SCORE_ATTACK_RECIPE_BEADS_RANGER_STAGE_01 = 20;
	/**
	 * A plain recipe attack scores 20 on every stage, time attack included. Each stage has its own
	 * constant, so one stage can be changed without the others.
	 */
	public static final int SCORE_ATTACK_RECIPE_BEADS_RANGER_STAGE_02 = 20;
	public static final int SCORE_ATTACK_RECIPE_BEADS_RANGER_STAGE_03 = 20;
	public static final int SCORE_ATTACK_RECIPE_BEADS_RANGER_STAGE_04 = 20;
	public static final int SCORE_ATTACK_RECIPE_BEADS_RANGER_STAGE_05 = 20;
	public static final int SCORE_ATTACK_RECIPE_BEADS_RANGER_STAGE_06 = 20;
	public static final int SCORE_ATTACK_RECIPE_BEADS_RANGER_STAGE_07 = 20;
	public static final int SCORE_ATTACK_RECIPE_BEADS_RANGER_STAGE_08 = 20;
	public static final int SCORE_ATTACK_RECIPE_BEADS_RANGER_STAGE_09 = 20;
	public static final int SCORE_ATTACK_RECIPE_BEADS_RANGER_STAGE_10 = 20;
	public static final int SCORE_ATTACK_RECIPE_BEADS_RANGER_STAGE_TIME_ATTACK = 20;

	/**
	 * The red, green, blue, yellow and purple families repeat the same 20 in all eleven of their
	 * entries.
	 */
	public static final int SCORE_ATTACK_RECIPE_BEADS_RANGER_RED_STAGE_01 = 20;
	public static final int SCORE_ATTACK_RECIPE_BEADS_RANGER_RED_STAGE_02 = 20;
	public static final int SCORE_ATTACK_RECIPE_BEADS_RANGER_RED_STAGE_03 = 20;
	public static final int SCORE_ATTACK_RECIPE_BEADS_RANGER_RED_STAGE_04 = 20;
	public static final int SCORE_ATTACK_RECIPE_BEADS_RANGER_RED_STAGE_05 = 20;
	public static final int SCORE_ATTACK_RECIPE_BEADS_RANGER_RED_STAGE_06 = 20;
	public static final int SCORE_ATTACK_RECIPE_BEADS_RANGER_RED_STAGE_07 = 20;
	public static final int SCORE_ATTACK_RECIPE_BEADS_RANGER_RED_STAGE_08 = 20;
	public static final int SCORE_ATTACK_RECIPE_BEADS_RANGER_RED_STAGE_09 = 20;
	public static final int SCORE_ATTACK_RECIPE_BEADS_RANGER_RED_STAGE_10 = 20;
	public static final int SCORE_ATTACK_RECIPE_BEADS_RANGER_RED_STAGE_TIME_ATTACK = 20;

	public static final int SCORE_ATTACK_RECIPE_BEADS_RANGER_GREEN_STAGE_01 = 20;
	public static final int SCORE_ATTACK_RECIPE_BEADS_RANGER_GREEN_STAGE_02 = 20;
	public static final int SCORE_ATTACK_RECIPE_BEADS_RANGER_GREEN_STAGE_03 = 20;
	public static final int SCORE_ATTACK_RECIPE_BEADS_RANGER_GREEN_STAGE_04 = 20;
	public static final int SCORE_ATTACK_RECIPE_BEADS_RANGER_GREEN_STAGE_05 = 20;
	public static final int SCORE_ATTACK_RECIPE_BEADS_RANGER_GREEN_STAGE_06 = 20;
	public static final int SCORE_ATTACK_RECIPE_BEADS_RANGER_GREEN_STAGE_07 = 20;
	public static final int SCORE_ATTACK_RECIPE_BEADS_RANGER_GREEN_STAGE_08 = 20;
	public static final int SCORE_ATTACK_RECIPE_BEADS_RANGER_GREEN_STAGE_09 = 20;
	public static final int SCORE_ATTACK_RECIPE_BEADS_RANGER_GREEN_STAGE_10 = 20;
	public static final int SCORE_ATTACK_RECIPE_BEADS_RANGER_GREEN_STAGE_TIME_ATTACK = 20;

	public static final int SCORE_ATTACK_RECIPE_BEADS_RANGER_BLUE_STAGE_01 = 20;
	public static final int SCORE_ATTACK_RECIPE_BEADS_RANGER_BLUE_STAGE_02 = 20;
	public static final int SCORE_ATTACK_RECIPE_BEADS_RANGER_BLUE_STAGE_03 = 20;
	public static final int SCORE_ATTACK_RECIPE_BEADS_RANGER_BLUE_STAGE_04 = 20;
	public static final int SCORE_ATTACK_RECIPE_BEADS_RANGER_BLUE_STAGE_05 = 20;
	public static final int SCORE_ATTACK_RECIPE_BEADS_RANGER_BLUE_STAGE_06 = 20;
	public static final int SCORE_ATTACK_RECIPE_BEADS_RANGER_BLUE_STAGE_07 = 20;
	public static final int SCORE_ATTACK_RECIPE_BEADS_RANGER_BLUE_STAGE_08 = 20;
	public static final int SCORE_ATTACK_RECIPE_BEADS_RANGER_BLUE_STAGE_09 = 20;
	public static final int SCORE_ATTACK_RECIPE_BEADS_RANGER_BLUE_STAGE_10 = 20;
	public static final int SCORE_ATTACK_RECIPE_BEADS_RANGER_BLUE_STAGE_TIME_ATTACK = 20;

	public static final int SCORE_ATTACK_RECIPE_BEADS_RANGER_YELLOW_STAGE_01 = 20;
	public static final int SCORE_ATTACK_RECIPE_BEADS_RANGER_YELLOW_STAGE_02 = 20;
	public static final int SCORE_ATTACK_RECIPE_BEADS_RANGER_YELLOW_STAGE_03 = 20;
	public static final int SCORE_ATTACK_RECIPE_BEADS_RANGER_YELLOW_STAGE_04 = 20;
	public static final int SCORE_ATTACK_RECIPE_BEADS_RANGER_YELLOW_STAGE_05 = 20;
	public static final int SCORE_ATTACK_RECIPE_BEADS_RANGER_YELLOW_STAGE_06 = 20;
	public static final int SCORE_ATTACK_RECIPE_BEADS_RANGER_YELLOW_STAGE_07 = 20;
	public static final int SCORE_ATTACK_RECIPE_BEADS_RANGER_YELLOW_STAGE_08 = 20;
	public static final int SCORE_ATTACK_RECIPE_BEADS_RANGER_YELLOW_STAGE_09 = 20;
	public static final int SCORE_ATTACK_RECIPE_BEADS_RANGER_YELLOW_STAGE_10 = 20;
	public static final int SCORE_ATTACK_RECIPE_BEADS_RANGER_YELLOW_STAGE_TIME_ATTACK = 20;

	public static final int SCORE_ATTACK_RECIPE_BEADS_RANGER_PURPLE_STAGE_01 = 20;
	public static final int SCORE_ATTACK_RECIPE_BEADS_RANGER_PURPLE_STAGE_02 = 20;
	public static final int SCORE_ATTACK_RECIPE_BEADS_RANGER_PURPLE_STAGE_03 = 20;
	public static final int SCORE_ATTACK_RECIPE_BEADS_RANGER_PURPLE_STAGE_04 = 20;
	public static final int SCORE_ATTACK_RECIPE_BEADS_RANGER_PURPLE_STAGE_05 = 20;
	public static final int SCORE_ATTACK_RECIPE_BEADS_RANGER_PURPLE_STAGE_06 = 20;
	public static final int SCORE_ATTACK_RECIPE_BEADS_RANGER_PURPLE_STAGE_07 = 20;
	public static final int SCORE_ATTACK_RECIPE_BEADS_RANGER_PURPLE_STAGE_08 = 20;
	public static final int SCORE_ATTACK_RECIPE_BEADS_RANGER_PURPLE_STAGE_09 = 20;
	public static final int SCORE_ATTACK_RECIPE_BEADS_RANGER_PURPLE_STAGE_10 = 20;
	public static final int SCORE_ATTACK_RECIPE_BEADS_RANGER_PURPLE_STAGE_TIME_ATTACK = 20;

	/**
	 * The unique recipe scores 100 on every stage, five times a colour recipe's 20.
	 */
	public static final int SCORE_ATTACK_RECIPE_BEADS_RANGER_UNIQUE_STAGE_01 = 100;
	public static final int SCORE_ATTACK_RECIPE_BEADS_RANGER_UNIQUE_STAGE_02 = 100;
	public static final int SCORE_ATTACK_RECIPE_BEADS_RANGER_UNIQUE_STAGE_03 = 100;
	public static final int SCORE_ATTACK_RECIPE_BEADS_RANGER_UNIQUE_STAGE_04 = 100;
	public static final int SCORE_ATTACK_RECIPE_BEADS_RANGER_UNIQUE_STAGE_05 = 100;
	public static final int SCORE_ATTACK_RECIPE_BEADS_RANGER_UNIQUE_STAGE_06 = 100;
	public static final int SCORE_ATTACK_RECIPE_BEADS_RANGER_UNIQUE_STAGE_07 = 100;
	public static final int SCORE_ATTACK_RECIPE_BEADS_RANGER_UNIQUE_STAGE_08 = 100;
	public static final int SCORE_ATTACK_RECIPE_BEADS_RANGER_UNIQUE_STAGE_09 = 100;
	public static final int SCORE_ATTACK_RECIPE_BEADS_RANGER_UNIQUE_STAGE_10 = 100;
	public static final int SCORE_ATTACK_RECIPE_BEADS_RANGER_UNIQUE_STAGE_TIME_ATTACK = 100;

	/**
	 * A skip attack scores 1 on every stage, the smallest score in this table.
	 */
	public static final int SCORE_ATTACK_SKIP_BEADS_RANGER_STAGE_01 = 1;
	public static final int SCORE_ATTACK_SKIP_BEADS_RANGER_STAGE_02 = 1;
	public static final int SCORE_ATTACK_SKIP_BEADS_RANGER_STAGE_03 = 1;
	public static final int SCORE_ATTACK_SKIP_BEADS_RANGER_STAGE_04 = 1;
	public static final int SCORE_ATTACK_SKIP_BEADS_RANGER_STAGE_05 = 1;
	public static final int SCORE_ATTACK_SKIP_BEADS_RANGER_STAGE_06 = 1;
	public static final int SCORE_ATTACK_SKIP_BEADS_RANGER_STAGE_07 = 1;
	public static final int SCORE_ATTACK_SKIP_BEADS_RANGER_STAGE_08 = 1;
	public static final int SCORE_ATTACK_SKIP_BEADS_RANGER_STAGE_09 = 1;
	public static final int SCORE_ATTACK_SKIP_BEADS_RANGER_STAGE_10 = 1;
	public static final int SCORE_ATTACK_SKIP_BEADS_RANGER_STAGE_TIME_ATTACK = 1;

	/**
	 * Stages 1 and 2 use integer division, which truncates: 250 / 3 is 83 (not 83.33) and 400 / 3
	 * is 133. The later values are written out and do not rise steadily; stage 7 (163) is below
	 * stage 3 (166).
	 */
	public static final int SCORE_ATTACK_MONSTER_STAGE_01 = 250 / 3; // 83
	public static final int SCORE_ATTACK_MONSTER_STAGE_02 = 400 / 3; // 133
	public static final int SCORE_ATTACK_MONSTER_STAGE_03 = 166;
	public static final int SCORE_ATTACK_MONSTER_STAGE_04 = 171;
	public static final int SCORE_ATTACK_MONSTER_STAGE_05 = 187;
	public static final int SCORE_ATTACK_MONSTER_STAGE_06 = 200;
	public static final int SCORE_ATTACK_MONSTER_STAGE_07 = 163;
	public static final int SCORE_ATTACK_MONSTER_STAGE_08 = 193;
	public static final int SCORE_ATTACK_MONSTER_STAGE_09 = 200;
	public static final int SCORE_ATTACK_MONSTER_STAGE_10 = 179;
	/**
	 * Time attack gives the monster 10, far below the 83 to 200 of the numbered stages.
	 */
	public static final int SCORE_ATTACK_MONSTER_STAGE_TIME_ATTACK = 10;

	/**
	 * Time-attack values per attack kind: the plain recipe and each colour recipe give 5, and the
	 * unique recipe gives 30.
	 */
	public static final int TIME_ATTACK_RECIPE_BEADS_RANGER_STAGE_TIME_ATTACK = 5;

	public static final int TIME_ATTACK_RECIPE_BEADS_RANGER_RED_STAGE_TIME_ATTACK = 5;
	public static final int TIME_ATTACK_RECIPE_BEADS_RANGER_GREEN_STAGE_TIME_ATTACK = 5;
	public static final int TIME_ATTACK_RECIPE_BEADS_RANGER_BLUE_STAGE_TIME_ATTACK = 5;
	public static final int TIME_ATTACK_RECIPE_BEADS_RANGER_YELLOW_STAGE_TIME_ATTACK = 5;
	public static final int TIME_ATTACK_RECIPE_BEADS_RANGER_PURPLE_STAGE_TIME_ATTACK = 5;

	public static final int TIME_ATTACK_RECIPE_BEADS_RANGER_UNIQUE_STAGE_TIME_ATTACK = 30;

	/**
	 * At -3, this is the only negative value in the time-attack group; every ranger entry above it
	 * is positive.
	 */
	public static final int TIME_ATTACK_MONSTER_STAGE_TIME_ATTACK = -3;

	/**
	 * 게임상에 Stage 매수 정보
	 */
	public static final int STAGE_01 = 1;
	/**
	 * Numbered stages equal their name suffix, 1 to 10.
	 */
	public static final int STAGE_02 = 2;
	public static final int STAGE_03 = 3;
	public static final int STAGE_04 = 4;
	public static final int STAGE_05 = 5;
	public static final int STAGE_06 = 6;
	public static final int STAGE_07 = 7;
	public static final int STAGE_08 = 8;
	public static final int STAGE_09 = 9;
	public static final int STAGE_10 = 10;
	/**
	 * Time attack is 0, so it can never match a numbered stage.
	 */
	public static final int STAGE_TIME_ATTACK = 0;

	/**
	 * 게임상에 Stage 이름 정보
	 */
	public static final String NAME_STAGE_01 = "STAGE 01";
	/**
	 * Single-digit stage numbers are zero-padded ("STAGE 01"), so all ten names have the same
	 * length; the time-attack name is longer.
	 */
	public static final String NAME_STAGE_02 = "STAGE 02";
	public static final String NAME_STAGE_03 = "STAGE 03";
	public static final String NAME_STAGE_04 = "STAGE 04";
	public static final String NAME_STAGE_05 = "STAGE 05";
	public static final String NAME_STAGE_06 = "STAGE 06";
	public static final String NAME_STAGE_07 = "STAGE 07";
	public static final String NAME_STAGE_08 = "STAGE 08";
	public static final String NAME_STAGE_09 = "STAGE 09";
	public static final String NAME_STAGE_10 = "STAGE 10";
	public static final String NAME_TIME_ATTACK = "TIME ATTACK";

	/**
	 * 게임상에 Stage별 제공 구슬 리스트
	 */
	public static final int COUNT_TOTAL_BEADS_STAGE_01 = 1000;
	/**
	 * Every numbered stage supplies 1000 beads, and time attack supplies 20000, twenty times as
	 * many.
	 */
	public static final int COUNT_TOTAL_BEADS_STAGE_02 = 1000;
	public static final int COUNT_TOTAL_BEADS_STAGE_03 = 1000;
	public static final int COUNT_TOTAL_BEADS_STAGE_04 = 1000;
	public static final int COUNT_TOTAL_BEADS_STAGE_05 = 1000;
	public static final int COUNT_TOTAL_BEADS_STAGE_06 = 1000;
	public static final int COUNT_TOTAL_BEADS_STAGE_07 = 1000;
	public static final int COUNT_TOTAL_BEADS_STAGE_08 = 1000;
	public static final int COUNT_TOTAL_BEADS_STAGE_09 = 1000;
	public static final int COUNT_TOTAL_BEADS_STAGE_10 = 1000;
	public static final int COUNT_TOTAL_BEADS_STAGE_TIME_ATTACK = 20000;

	/**
	 * Beads used per stage come from integer division of the total, which truncates: 1000 / 100 =
	 * 10, 1000 / 111 = 9 (from 9.009), 1000 / 125 = 8, and 1000 / 132 = 7 (from 7.58). The count
	 * does not fall steadily: stage 7 uses 7, stages 8 and 9 use 8, and stage 10 uses 7 again.
	 */
	public static final int COUNT_USE_BEADS_STAGE_01 = COUNT_TOTAL_BEADS_STAGE_01 / 100; // 10
	public static final int COUNT_USE_BEADS_STAGE_02 = COUNT_TOTAL_BEADS_STAGE_02 / 100; // 10
	public static final int COUNT_USE_BEADS_STAGE_03 = COUNT_TOTAL_BEADS_STAGE_03 / 100; // 10
	public static final int COUNT_USE_BEADS_STAGE_04 = COUNT_TOTAL_BEADS_STAGE_04 / 111; // 9
	public static final int COUNT_USE_BEADS_STAGE_05 = COUNT_TOTAL_BEADS_STAGE_05 / 111; // 9
	public static final int COUNT_USE_BEADS_STAGE_06 = COUNT_TOTAL_BEADS_STAGE_06 / 111; // 9
	public static final int COUNT_USE_BEADS_STAGE_07 = COUNT_TOTAL_BEADS_STAGE_07 / 132; // 7
	public static final int COUNT_USE_BEADS_STAGE_08 = COUNT_TOTAL_BEADS_STAGE_08 / 125; // 8
	public static final int COUNT_USE_BEADS_STAGE_09 = COUNT_TOTAL_BEADS_STAGE_09 / 125; // 8
	public static final int COUNT_USE_BEADS_STAGE_10 = COUNT_TOTAL_BEADS_STAGE_10 / 132; // 7
	/**
	 * Time attack divides its larger total by 2000, giving 10 like stages 1 to 3. A total of 21999
	 * would still give 10, since the remainder is dropped.
	 */
	public static final int COUNT_USE_BEADS_STAGE_TIME_ATTACK = COUNT_TOTAL_BEADS_STAGE_TIME_ATTACK / 2000; // 10

	/**
	 * Win and lose results wait the same 5000. The heart, score, energy-heart and slot-change
	 * views all use 500.
	 */
	public static final int DELAY_VIEW_RESULT_WIN = 5000;
	public static final int DELAY_VIEW_RESULT_LOSE = 5000;
	public static final int DELAY_VIEW_RESULT_HEART = 500;
	/**
	 * The second centre slot item waits 200, which is 150 longer than the first item's 50.
	 */
	public static final int DELAY_VIEW_SLOT_CENTER_1ST_ITEM = 50;
	public static final int DELAY_VIEW_SLOT_CENTER_2ND_ITEM = 200;
	public static final int DELAY_VIEW_SCORE = 500;
	public static final int DELAY_VIEW_ENERGY_HEART = 500;
	public static final int DELAY_VIEW_CHANGE_SLOT = 500;

	/**
	 * The main screen's touch delay of 300 is a tenth of the 3000 used on the intro and map
	 * screens.
	 */
	public static final int DELAY_TOUCH_MAIN = 300;
	public static final int DELAY_TOUCH_INTRO = 3000;
	public static final int DELAY_TOUCH_MAP = 3000;

	/**
	 * The monster and recipe attack scenes wait 1000 each. The unique recipe has a short 300 step
	 * and a long 3000 step.
	 */
	public static final int DELAY_MOVEMENT_ATTACK_SCENE_MONSTER = 1000;
	public static final int DELAY_MOVEMENT_ATTACK_SCENE_RECIPE_BEADS_RANGER = 1000;
	public static final int DELAY_MOVEMENT_ATTACK_SCENE_RECIPE_UNIQUE_X_BEADS_RANGER = 300;
	public static final int DELAY_MOVEMENT_ATTACK_SCENE_RECIPE_UNIQUE_BEADS_RANGER = 3000;
	public static final int DELAY_MOVEMENT_ACTIVITY = 1250;
	public static final int DELAY_MOVEMENT_START = 100;
	/**
	 * A single monster attack waits 1000, a third of the 3000 used for the full monster attack.
	 */
	public static final int DELAY_MOVEMENT_ONCE_ATTACK_MONSTER = 1000;
	public static final int DELAY_MOVEMENT_ATTACK_MONSTER = 3000;
	/**
	 * Each monster defense delay is 500 longer than the matching ranger attack delay below: 4000
	 * after the 3500 unique recipe, 2000 after the 1500 recipe, and 1000 after the 500 skip.
	 */
	public static final int DELAY_MOVEMENT_DEFENSE_MONSTER_FROM_ATTACK_RECIPE_UNIQUE_BEADS_RANGER = 4000;
	public static final int DELAY_MOVEMENT_DEFENSE_MONSTER_FROM_ATTACK_RECIPE_BEADS_RANGER = 2000;
	public static final int DELAY_MOVEMENT_DEFENSE_MONSTER_FROM_ATTACK_SKIP_BEADS_RANGER = 1000;
	/**
	 * The ranger's attack delays shrink with the kind of attack: unique recipe 3500, recipe 1500,
	 * skip 500.
	 */
	public static final int DELAY_MOVEMENT_ATTACK_RECIPE_UNIQUE_BEADS_RANGER = 3500;
	public static final int DELAY_MOVEMENT_ATTACK_RECIPE_BEADS_RANGER = 1500;
	public static final int DELAY_MOVEMENT_ATTACK_SKIP_BEADS_RANGER = 500;
	/**
	 * After a monster attack, the ranger's dead delay (4000) is 500 longer than its defense delay
	 * (3500).
	 */
	public static final int DELAY_MOVEMENT_DEAD_BEADS_RANGER_FROM_ATTACK_MONSTER = 4000;
	public static final int DELAY_MOVEMENT_DEFENSE_BEADS_RANGER_FROM_ATTACK_MONSTER = 3500;
	/**
	 * Each dead-monster delay is 1000 longer than the matching ranger attack delay: 2500 after the
	 * 1500 recipe, and 1500 after the 500 skip.
	 */
	public static final int DELAY_MOVEMENT_DEAD_MONSTER_FROM_ATTACK_RECIPE_BEADS_RANGER = 2500;
	public static final int DELAY_MOVEMENT_DEAD_MONSTER_FROM_ATTACK_SKIP_BEADS_RANGER = 1500;
	/**
	 * Each energy-bar and arrow-bar fill delay equals the defense delay for the same attack kind:
	 * 4000 for the unique recipe, 2000 for a recipe, 1000 for a skip, and 3500 for a monster
	 * attack, which matches the ranger's defense delay. Change them in pairs to keep them equal.
	 */
	public static final int DELAY_FILL_ENERGY_BAR_FROM_ATTACK_RECIPE_UNIQUE_BEADS_RANGER = 4000;
	public static final int DELAY_FILL_ENERGY_BAR_FROM_ATTACK_MONSTER = 3500;
	public static final int DELAY_FILL_ARROW_BAR_FROM_ATTACK_RECIPE_UNIQUE_BEADS_RANGER = 4000;
	public static final int DELAY_FILL_ARROW_BAR_FROM_ATTACK_MONSTER = 3500;
	public static final int DELAY_FILL_ENERGY_BAR_FROM_ATTACK_RECIPE_BEADS_RANGER = 2000;
	public static final int DELAY_FILL_ARROW_BAR_FROM_ATTACK_RECIPE_BEADS_RANGER = 2000;
	public static final int DELAY_FILL_ENERGY_BAR_FROM_ATTACK_SKIP_BEADS_RANGER = 1000;
	public static final int DELAY_FILL_ARROW_BAR_FROM_ATTACK_SKIP_BEADS_RANGER = 1000;
	/**
	 * All three attack-scene durations are 200, shorter than the 300 to 1000 scene delays above.
	 */
	public static final int DURATION_MOVEMENT_ATTACK_SCENE_MONSTER = 200;
	public static final int DURATION_MOVEMENT_ATTACK_SCENE_RECIPE_BEADS_RANGER = 200;
	public static final int DURATION_MOVEMENT_ATTACK_SCENE_RECIPE_UNIQUE_X_BEADS_RANGER = 200;
	public static final int DELAY_FILL_ARROW_BAR = 500;

	/**
	 * The six movement tags are all different strings, so each state can be recognised by value; a
	 * new tag must not reuse an existing text.
	 */
	public static final String MOVEMENT_DEFAULT = "DEFAULT";
	public static final String MOVEMENT_ATTACK = "ATTACK";
	public static final String MOVEMENT_ATTACK_RECIPE = "RECIPE";
	public static final String MOVEMENT_ATTACK_SKIP = "SKIP";
	public static final String MOVEMENT_DEFENSE = "DEFENSE";
	public static final String MOVEMENT_DEAD = "DEAD";

	// 진동 패턴 (대기, 진동, 대기 ms)
	public static final long[] PATTERN_VIBRATOR = { 0, 250, 250 };
	/**
	 * The vibration pattern above adds up to 0 + 250 + 250 = 500 ms, half of this 1000. Unlike the
	 * primitive constants here, the array is not copied into callers, so its contents are read at
	 * run time.
	 */
	public static final int TIME_VIBRATOR = 1000;
	/**
	 * Background music plays quieter during the game (0.4f) than at the other music level (0.7f),
	 * and sound effects use 1.0f.
	 */
	public static final float VOLUME_BGM = 0.7f;
	public static final float VOLUME_BGM_GAME = 0.4f;
	public static final float VOLUME_SOUND_EFFECT = 1.0f;

	/**
	 * Starting value of the time-attack timer. It is the only timer constant, and no other value
	 * in this file is derived from it.
	 */
	public static final int TIMER_TIME_ATTACK = 180;
}
