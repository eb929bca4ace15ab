/*
 * Loads the fonts and image regions the game draws and files them in four enum-keyed maps (fonts,
 * buttons, entity textures and row borders), which other code reads through the get methods.
 * initialize passes the "gfx/" and "mfx/" prefixes to three library classes, stores the vertex
 * buffer object manager and creates the empty maps. After that, loadSplashFont, loadMenuResources,
 * loadGameResources and loadRowResources each fill one group. The last three each create a
 * builder, hand it to private helpers that add images and register regions, and end by passing it
 * to AtlasLoader.load. The two orb regions skip the maps and go to public static fields.
 */
package com.fendanor.bubbleshooter.manager;

import com.fendanor.bubbleshooter.BubbleShooterActivity;
import com.fendanor.bubbleshooter.shader.BorderType;
import com.fendanor.bubbleshooter.shader.ButtonType;
import com.fendanor.bubbleshooter.shader.EntityTextureType;
import com.fendanor.bubbleshooter.shader.FontId;
import com.fendanor.bubbleshooter.util.AtlasLoader;

import java.util.EnumMap;

import org.andengine.opengl.c.a.a.a_2;

/**
 * Singleton holding every loaded font and texture region, keyed by enum id. The maps exist only
 * after initialize has run; any get or set before that throws NullPointerException on the
 * null EnumMap field.
 */
public class TextureManager {

	/*
	 * Manager instances
	 */
	private static final TextureManager instance = new TextureManager();
	public static TextureManager getInstance() {
		return instance;
	}

	/**
	 * EnumMap.put replaces any earlier entry for the same key, and get returns null for a key
	 * never set, so asking before the matching load method has run yields null.
	 */
	private EnumMap<FontId, org.andengine.opengl.a.f> fonts;
	private EnumMap<ButtonType, org.andengine.opengl.c.c.b> buttonRegions;
	private EnumMap<EntityTextureType, org.andengine.opengl.c.c.b> textureRegions;
	private EnumMap<BorderType, org.andengine.opengl.c.c.b> rowRegions;
	/**
	 * Public static and assigned only in initialize; it stays null until then.
	 */
	public static org.andengine.opengl.d.e vertexBufferObjectManager;

	//Bubble textures
	private void loadBubble(org.andengine.opengl.c.a.a.c bitmapTextureAtlasBuilder) {
		// The region is taken from "bubble.png" on the shared builder and registered under BUBBLE
		// at once, before the caller passes the builder to AtlasLoader.load.
		final org.andengine.opengl.c.c.d bubbleTextureRegion = org.andengine.opengl.c.a.a.b.a(bitmapTextureAtlasBuilder, BubbleShooterActivity.instance,"bubble.png");
		setTextureRegion(EntityTextureType.BUBBLE, bubbleTextureRegion);
	}

	private TextureManager() {}

	public static void initialize(org.andengine.opengl.d.e manager) {
		org.andengine.opengl.c.a.a.b.a("gfx/");
		org.andengine.a.c.b.a("mfx/");
		org.andengine.a.b.b.a("mfx/");
		vertexBufferObjectManager = manager;
		getInstance().createMaps();
	}

	private void loadBombs(org.andengine.opengl.c.a.a.c bitmapTextureAtlasBuilder) {
		// BOMB comes from the builder through a 64 by 64 object rather than from a named image
		// file.
		org.andengine.opengl.c.c.d bombSheet = org.andengine.opengl.c.a.a.b.a(bitmapTextureAtlasBuilder, new org.andengine.opengl.c.a.a.a.b(64, 64));
		setTextureRegion(EntityTextureType.BOMB, bombSheet);

		// THUNDERBOLT is built on its own 64 by 64 atlas object, not on the shared builder, and
		// that atlas is not kept in any field.
		final org.andengine.opengl.c.c.d bombThunder = org.andengine.opengl.c.c.e.a(new a_2(BubbleShooterActivity.instance.r(), 64, 64, org.andengine.opengl.c.f.f));
		setTextureRegion(EntityTextureType.THUNDERBOLT, bombThunder);
	}

	/**
	 * Public static and null until loadGameResources runs loadOrbs; a repeated load overwrites
	 * both.
	 */
	public static org.andengine.opengl.c.c.d orbClockwiseRegion;
	public static org.andengine.opengl.c.c.d orbCounterClockwiseRegion;
	private void loadOrbs(org.andengine.opengl.c.a.a.c bitmapTextureAtlasBuilder) {
		orbClockwiseRegion = org.andengine.opengl.c.a.a.b.a(bitmapTextureAtlasBuilder, BubbleShooterActivity.instance, "orbCW.png");
		orbCounterClockwiseRegion = org.andengine.opengl.c.a.a.b.a(bitmapTextureAtlasBuilder, BubbleShooterActivity.instance, "orbCCW.png");
	}

	private void loadBowRegions(org.andengine.opengl.c.a.a.c bitmapTextureAtlasBuilder) {
		// Like BOMB, BOW_AREA is made from the builder with a sized object (256 by 256) instead of
		// an image file, while POCKET and BOW below use image files.
		final org.andengine.opengl.c.c.d bowAreaRegion = org.andengine.opengl.c.a.a.b.a(bitmapTextureAtlasBuilder, new org.andengine.opengl.c.a.a.a.b(256, 256));
		setTextureRegion(EntityTextureType.BOW_AREA, bowAreaRegion);

		org.andengine.opengl.c.c.d pocketRegion = org.andengine.opengl.c.a.a.b.a(bitmapTextureAtlasBuilder, BubbleShooterActivity.instance, "pocket.png");
		setTextureRegion(EntityTextureType.POCKET, pocketRegion);

		org.andengine.opengl.c.c.d bowRegion = org.andengine.opengl.c.a.a.b.a(bitmapTextureAtlasBuilder, BubbleShooterActivity.instance, "bow.png");
		setTextureRegion(EntityTextureType.BOW, bowRegion);
	}

	private void loadParticles(org.andengine.opengl.c.a.a.c bitmapTextureAtlasBuilder) {
		final org.andengine.opengl.c.c.d particleBoom = org.andengine.opengl.c.a.a.b.a(bitmapTextureAtlasBuilder, BubbleShooterActivity.instance, "particle_star.png");
		setTextureRegion(EntityTextureType.PARTICLE_BOOM, particleBoom);

		final org.andengine.opengl.c.c.d particleBomb = org.andengine.opengl.c.a.a.b.a(bitmapTextureAtlasBuilder, BubbleShooterActivity.instance, "particle_bomb.png");
		setTextureRegion(EntityTextureType.PARTICLE_BOMB, particleBomb);

		final org.andengine.opengl.c.c.d particleLightning = org.andengine.opengl.c.a.a.b.a(bitmapTextureAtlasBuilder, BubbleShooterActivity.instance, "particle_lightning.png");
		setTextureRegion(EntityTextureType.PARTICLE_LIGHTNING, particleLightning);
	}

	/**
	 * Called from initialize, so a second initialize swaps in four empty maps and every font or
	 * region stored earlier is lost.
	 */
	private void createMaps() {
		fonts = new EnumMap<FontId, org.andengine.opengl.a.f>(FontId.class);
		buttonRegions = new EnumMap<ButtonType, org.andengine.opengl.c.c.b>(ButtonType.class);
		textureRegions = new EnumMap<EntityTextureType, org.andengine.opengl.c.c.b>(EntityTextureType.class);
		rowRegions = new EnumMap<BorderType, org.andengine.opengl.c.c.b>(BorderType.class);
	}

	private void loadButtons(org.andengine.opengl.c.a.a.c bitmapTextureAtlasBuilder) {
		//Button textures
		final org.andengine.opengl.c.c.d menuButtonRegion = org.andengine.opengl.c.a.a.b.a(bitmapTextureAtlasBuilder, BubbleShooterActivity.instance, "button.png");
		setButtonRegion(ButtonType.BUTTON_MENU, menuButtonRegion);

		final org.andengine.opengl.c.c.d soundTextureRegionOn = org.andengine.opengl.c.a.a.b.a(bitmapTextureAtlasBuilder, BubbleShooterActivity.instance, "sound_button_on.png");
		final org.andengine.opengl.c.c.d soundTextureRegionOff = org.andengine.opengl.c.a.a.b.a(bitmapTextureAtlasBuilder, BubbleShooterActivity.instance, "sound_button_off.png");
		// The on and off regions are combined, in that order, into one region stored under
		// BUTTON_SOUND, with the on region's a() value as the first argument; the music button
		// below repeats this pattern.
		final org.andengine.opengl.c.c.f soundTextureRegion = new org.andengine.opengl.c.c.f(soundTextureRegionOn.a(), new org.andengine.opengl.c.c.b[]{soundTextureRegionOn, soundTextureRegionOff});
		setButtonRegion(ButtonType.BUTTON_SOUND, soundTextureRegion);

		final org.andengine.opengl.c.c.d musicTextureRegionOn = org.andengine.opengl.c.a.a.b.a(bitmapTextureAtlasBuilder, BubbleShooterActivity.instance, "music_button_on.png");
		final org.andengine.opengl.c.c.d musicTextureRegionOff = org.andengine.opengl.c.a.a.b.a(bitmapTextureAtlasBuilder, BubbleShooterActivity.instance, "music_button_off.png");
		final org.andengine.opengl.c.c.f musicTextureRegion = new org.andengine.opengl.c.c.f(musicTextureRegionOn.a(), new org.andengine.opengl.c.c.b[]{musicTextureRegionOn, musicTextureRegionOff});
		setButtonRegion(ButtonType.BUTTON_MUSIC, musicTextureRegion);
	}

	private void loadGameField(org.andengine.opengl.c.a.a.c bitmapTextureAtlasBuilder) {
		// The border image gets its own 1024 by 1024 atlas at position 0,0. f() is called on that
		// atlas here, while the builder parameter is left for the caller's AtlasLoader.load.
		final a_2 backgroundTextureAtlas = new a_2(BubbleShooterActivity.instance.r(), 1024, 1024, org.andengine.opengl.c.f.f );
		final org.andengine.opengl.c.c.d gameFieldRegion = org.andengine.opengl.c.a.a.b.a(backgroundTextureAtlas, BubbleShooterActivity.instance, "border.png", 0, 0);
		backgroundTextureAtlas.f();
		setTextureRegion(EntityTextureType.GAME_FIELD, gameFieldRegion);

		// PAUSE_BUTTON uses an overload taking two further int arguments and returns the same
		// org.andengine.opengl.c.c.f type as the sound and music buttons, yet it is filed under
		// textureRegions, not buttonRegions.
		final org.andengine.opengl.c.c.f pauseTextureRegion = org.andengine.opengl.c.a.a.b.a(bitmapTextureAtlasBuilder, BubbleShooterActivity.instance, "pause_button.png", 1, 1);
		setTextureRegion(EntityTextureType.PAUSE_BUTTON, pauseTextureRegion);
	}

	private void loadRowBorder(org.andengine.opengl.c.a.a.c bitmapTextureAtlasBuilder) {
		// This is the only setRowRegion call in the class, so ROW_BORDER is the only key
		// loadRowResources fills.
		final org.andengine.opengl.c.c.d rowBorderRegion = org.andengine.opengl.c.a.a.b.a(bitmapTextureAtlasBuilder, BubbleShooterActivity.instance, "row_border.png");
		setRowRegion(BorderType.ROW_BORDER, rowBorderRegion);
	}

	public org.andengine.opengl.a.f getFont(FontId fontId) {
		return fonts.get(fontId);
	}

	public org.andengine.opengl.c.c.b getTextureRegion(EntityTextureType textureId) {
		return textureRegions.get(textureId);
	}

	public org.andengine.opengl.c.c.b getButtonRegion(ButtonType buttonId) {
		return buttonRegions.get(buttonId);
	}

	public org.andengine.opengl.c.c.b getRowRegion(BorderType borderId) {
		return rowRegions.get(borderId);
	}

	public void setFont(FontId fontId, org.andengine.opengl.a.f font) {
		fonts.put(fontId, font);
	}

	public void setTextureRegion(EntityTextureType textureId, org.andengine.opengl.c.c.b textureRegion) {
		textureRegions.put(textureId, textureRegion);
	}

	public void setButtonRegion(ButtonType buttonId, org.andengine.opengl.c.c.b buttonRegion) {
		buttonRegions.put(buttonId, buttonRegion);
	}

	public void setRowRegion(BorderType borderId, org.andengine.opengl.c.c.b rowBorderRegion) {
		rowRegions.put(borderId, rowBorderRegion);
	}

	/**
	 * Uses the same font file as the menu fonts, on its own 512 by 256 atlas. As with every font
	 * here, d() is called before the font is stored.
	 */
	public void loadSplashFont() {
		a_2 splashFontTexture = new a_2(BubbleShooterActivity.instance.r(), 512, 256, org.andengine.opengl.c.f.f);
		org.andengine.opengl.a.a_2 splashFont = org.andengine.opengl.a.b.a(BubbleShooterActivity.instance.s(), splashFontTexture, BubbleShooterActivity.instance.getAssets(), "font/font_menu.ttf", 72.0F, true, 0,3.0F, -1);
		splashFont.d(); 
		setFont(FontId.SPLASH_FONT, splashFont);
	}

	public void loadMenuResources() {
		//Menu fonts
		final a_2 menuFontTexture = new a_2(BubbleShooterActivity.instance.r(), 512, 256, org.andengine.opengl.c.f.f);
		// MENU_FONT and ANIMATED_TEXT_FONT both read font_menu.ttf. They differ in their numeric
		// arguments (42 against 34), and the second font passes 256 by 256 and an option value in
		// place of a prebuilt atlas object.
		final org.andengine.opengl.a.a_2 menuFont = org.andengine.opengl.a.b.a(BubbleShooterActivity.instance.s(), menuFontTexture, BubbleShooterActivity.instance.getAssets(), "font/font_menu.ttf", 42.0F, true, 0,2.0F, -1);
		menuFont.d();
		setFont(FontId.MENU_FONT, menuFont);

		final org.andengine.opengl.a.a_2 menuAnimatedFont = org.andengine.opengl.a.b.a(BubbleShooterActivity.instance.s(), BubbleShooterActivity.instance.r(), 256, 256,org.andengine.opengl.c.f.f,BubbleShooterActivity.instance.getAssets(), "font/font_menu.ttf",34.0F,true,-1);
		menuAnimatedFont.d();
		setFont(FontId.ANIMATED_TEXT_FONT, menuAnimatedFont);

		//Menu textures atlas
		final org.andengine.opengl.c.a.a.c bitmapTextureAtlasBuilder = new org.andengine.opengl.c.a.a.c(BubbleShooterActivity.instance.r(), 1024, 512, org.andengine.opengl.c.f.b);
		// The menu builder is 1024 by 512 with option b, where the game builder uses f, and only
		// the button images are added to it before AtlasLoader.load.
		loadButtons(bitmapTextureAtlasBuilder);
		AtlasLoader.load(bitmapTextureAtlasBuilder);

		// The particle point gets a separate 32 by 32 atlas, which is handed to
		// BubbleShooterActivity.instance.p().h().a() directly rather than to AtlasLoader.load.
		final a_2 pointTextureAtlas = new a_2(BubbleShooterActivity.instance.r(), 32, 32, org.andengine.opengl.c.f.f);
		final org.andengine.opengl.c.c.d particlePoint = org.andengine.opengl.c.a.a.b.a(pointTextureAtlas, BubbleShooterActivity.instance, "particle_point.png", 0, 0);
		BubbleShooterActivity.instance.p().h().a(pointTextureAtlas);
		setTextureRegion(EntityTextureType.PARTICLE_POINT, particlePoint);
	}

	/**
	 * All game helpers share one 1024 by 1024 builder: each adds its images first, and
	 * AtlasLoader.load runs last, after loadParticles. The exception is loadGameField's border
	 * image, which lives on its own atlas.
	 */
	public void loadGameResources() {
		final org.andengine.opengl.c.a.a.c bitmapTextureAtlasBuilder = new org.andengine.opengl.c.a.a.c(BubbleShooterActivity.instance.r(), 1024, 1024, org.andengine.opengl.c.f.f);
		loadGameField(bitmapTextureAtlasBuilder);
		loadBubble(bitmapTextureAtlasBuilder);
		loadBombs(bitmapTextureAtlasBuilder);
		loadOrbs(bitmapTextureAtlasBuilder);
		loadBowRegions(bitmapTextureAtlasBuilder);
		loadParticles(bitmapTextureAtlasBuilder);
		AtlasLoader.load(bitmapTextureAtlasBuilder);
	}
	/**
	 * The row border gets its own 1024 by 128 builder, separate from the game and menu builders,
	 * created with option b like the menu builder.
	 */
	public void loadRowResources()
	{
		final org.andengine.opengl.c.a.a.c bitmapTextureAtlasBuilder = new org.andengine.opengl.c.a.a.c(BubbleShooterActivity.instance.r(), 1024, 128, org.andengine.opengl.c.f.b);
		loadRowBorder(bitmapTextureAtlasBuilder);
		AtlasLoader.load(bitmapTextureAtlasBuilder);
	}
}
