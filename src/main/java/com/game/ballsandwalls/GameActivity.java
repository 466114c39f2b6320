/*
 * Runs one level of a ball-and-wall game on AndEngine. The lifecycle callbacks set up a 480x720
 * portrait camera, load the textures and a stroke font, then build the scene, the top bar and a
 * fresh GameSystem whose balls and walls are mirrored by sprites. A repeating 0.02 s timer calls
 * game.Move and then DisplayGame, which copies ball positions into their sprites, adds sprites for
 * walls and newly banned blocks the model has gained, and detects a finished level. Taps inside
 * the play area ask the model for a new wall in the current Wall.YD mode. Lives, level, score and
 * the ad counter live in the BallsAndWalls application object, so continuing or restarting
 * finishes and relaunches this activity. MobileCore interstitial and stickee ads are preloaded and
 * shown according to that counter.
 */
package com.game.ballsandwalls;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;

import com.ironsource.mobilcore.CallbackResponse;
import com.ironsource.mobilcore.MobileCore;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.util.FPSCounter;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.BuildableTexture;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.vertex.RectangleVertexBuffer;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class GameActivity extends BaseGameActivity{

	private final String DEV_HASH = "YOUR_MOBILECORE_DEV_HASH";
	/**
	 * Virtual resolution; inGameArea, button positions and overlay text all use these coordinates,
	 * and RatioResolutionPolicy keeps the 480:720 aspect on any screen.
	 */
	private static final int CAMERA_WIDTH = 480;
	private static final int CAMERA_HEIGHT = 720;
		
	private Camera camera;
	private Scene mScene;
		
	private Font font; 
	
	/**
	 * Counts unpaused DisplayGame ticks; the top text is rebuilt every 40 ticks, nominally every
	 * 0.8 s at the 0.02 s timer interval.
	 */
	private int upTextUpdateInterval;
	
	private Texture bTexture;

    private ChangeableText txtUp, txtMiddle;
    
    /**
     * Orientation for the next wall; starts as Y in onLoadScene and is flipped by the draw toggle.
     */
    private Wall.YD drawChoise;
    
    private TiledSprite tldDrawButton, tldExitButton, tldPlayButton, tldStopButton;
    
    private Sprite spriteLive;
    
    /**
     * Model of the current level; only StartGame replaces it, and the touch listener and timer
     * both read it.
     */
    private GameSystem game;
    
    /**
     * Preview sprite for the wall the model is growing; DrawAddingWall resizes it every drawn
     * tick.
     */
    private Sprite addingWall; 
    /**
     * Index i here must match game.getBall(i), because DisplayGame positions balls.get(i) from
     * that ball.
     */
    private List<TiledSprite> balls; 
    /**
     * Holds model walls in order; its size tells DisplayGame how many model walls still have no
     * sprite.
     */
    private List<Sprite> walls; 
    /**
     * Sprites for banned blocks, appended in the order they are drawn, not by model index.
     */
    private List<Sprite> blocks;

    /**
     * Application object whose state outlives each finish/restart of this activity.
     */
    private BallsAndWalls data;
    
    private Activity mActivity;
     
 	Texture textureBalls;
 	Texture textureToggle;
 	Texture textureWall;
 	Texture textureBlockRed;
 	Texture textureBlockBlue;
 	Texture textureBlockGreen;
 	Texture textureDraw;
 	Texture textureLive;
 	Texture textureButtons;
 	Texture textureExit;
 	
 	TextureRegion textRegBlockRed;
 	TextureRegion textRegBlockBlue;
 	TextureRegion textRegBlockGreen;
 	TextureRegion textRegWall;
 	TextureRegion textRegDraw;
 	TextureRegion textRegLive;
 	
 	TiledTextureRegion textRegToggle;
 	TiledTextureRegion textRegBalls;
 	TiledTextureRegion textRegButtons;

 	private RectangleVertexBuffer sharedVertexBuffer;
 	
 	
	@Override
	public Engine onLoadEngine() {
		camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		final EngineOptions engineOptions = new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camera);
		// Touch events are delivered on the update thread, so the scene touch listener changes
		// game on the same thread as the timer callback and DisplayGame's runnable.
		engineOptions.getTouchOptions().setRunOnUpdateThread(true);
		Engine e=new Engine(engineOptions);
		// Cast requires the manifest's application class to be BallsAndWalls.
		data=(BallsAndWalls)getApplicationContext();
		return e;
	}

	@Override
	public void onLoadResources() {
		
		// Each atlas must be at least as large as the image placed at 0,0 on it.
		textureBalls = new Texture(256, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureToggle = new Texture(256, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureWall = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureDraw = new Texture(32, 32, TextureOptions.BILINEAR_PREMULTIPLYALPHA); 
	
		textureBlockRed = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureBlockBlue = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureBlockGreen = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);		
  
		textureLive = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureButtons = new Texture(256, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		// balls.png is cut into 4 columns by 2 rows, giving the 8 tiles that StartGame picks from
		// with nextInt(8).
		textRegBalls = TextureRegionFactory.createTiledFromAsset(textureBalls, this, "gfx/balls.png", 0, 0, 4, 2);
		textRegBlockRed = TextureRegionFactory.createFromAsset(textureBlockRed, this, "gfx/blockred.jpg", 0, 0);
		textRegBlockBlue = TextureRegionFactory.createFromAsset(textureBlockBlue, this, "gfx/blockblue.jpg", 0, 0);
		textRegBlockGreen = TextureRegionFactory.createFromAsset(textureBlockGreen, this, "gfx/blockgreen.jpg", 0, 0);
		// Two tiles: 0 is shown in Y mode and 1 in D mode by ToggleDrawButton.
		textRegToggle = TextureRegionFactory.createTiledFromAsset(textureToggle, this, "gfx/toggle.png", 0, 0, 2, 1);
		// One column, three rows; the code uses tile 0 for exit, 1 for stop and 2 for play.
		textRegButtons = TextureRegionFactory.createTiledFromAsset(textureButtons, this, "gfx/buttons.png", 0, 0, 1, 3);
		textRegWall = TextureRegionFactory.createFromAsset(textureWall, this, "gfx/wall.png", 0, 0);
		textRegDraw = TextureRegionFactory.createFromAsset(textureDraw, this, "gfx/draw.png", 0, 0);
		textRegLive = TextureRegionFactory.createFromAsset(textureLive, this, "gfx/live.jpg", 0, 0);
		 		
		
		if (bTexture == null)
	        bTexture = new BuildableTexture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		else
		{
			bTexture=null;
			bTexture = new BuildableTexture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		}
		
    	// Size 20 white glyphs with a 2 px black stroke are rendered into bTexture, so bTexture
    	// must be loaded below along with the font.
    	font = FontFactory.createStrokeFromAsset(bTexture, this, "gfx/comic.ttf", 20, true, Color.WHITE, 2, Color.rgb(0, 0, 0));
    	
    	// Regions render only after their atlases are loaded into the texture manager.
    	this.mEngine.getTextureManager().loadTextures(textureBalls, textureToggle, textureWall, textureDraw, textureBlockRed, textureBlockBlue, textureBlockGreen,
    			 textureButtons, textureLive, bTexture);
    	
    	this.mEngine.getFontManager().loadFonts(font);

	}

	@Override
	public Scene onLoadScene() {

		final FPSCounter fpsCounter = new FPSCounter();
		this.mEngine.registerUpdateHandler(fpsCounter);

		mScene = new Scene();
		mScene.setBackground(new ColorBackground(1.f, 1.f, 1.f));

		// Any ad setup failure is caught and logged, so the scene is still built without ads.
		try {

			mActivity = this;
			MobileCore.init(this, DEV_HASH, MobileCore.LOG_TYPE.PRODUCTION, 
			MobileCore.AD_UNITS.STICKEEZ,
			MobileCore.AD_UNITS.INTERSTITIAL);
			
			// The counter's remainder mod 5 picks which interstitial to preload: 2 or 4 loads the
			// WIN trigger, 1 or 3 the LOSE trigger, 0 neither; e.g. 12 gives 2, WIN, and 13 gives
			// 3, LOSE. A load is skipped when that unit is already ready.
			int adsCount = data.getAds();
			if ( (adsCount%5 == 2 || adsCount%5 == 4) && ! MobileCore.isReady(MobileCore.AD_UNITS.INTERSTITIAL, MobileCore.AD_UNIT_TRIGGER.GAME_LEVEL_END_WIN) ) {
				MobileCore.loadAdUnit(MobileCore.AD_UNITS.INTERSTITIAL,
						MobileCore.AD_UNIT_TRIGGER.GAME_LEVEL_END_WIN);
			}
			if ( (adsCount%5 == 1 || adsCount%5 == 3) && ! MobileCore.isReady(MobileCore.AD_UNITS.INTERSTITIAL, MobileCore.AD_UNIT_TRIGGER.GAME_LEVEL_END_LOSE) ) {
				MobileCore.loadAdUnit(MobileCore.AD_UNITS.INTERSTITIAL,
						MobileCore.AD_UNIT_TRIGGER.GAME_LEVEL_END_LOSE);
			}		

		} catch (Exception e) {
			System.out.println("HATA(onLoadScene-MobileCore): "+e.toString());
		}	
		
		// mScene must exist before UpDisplay and StartGame attach sprites, and game must exist
		// before the timer and touch listener that call into it are registered.
		upTextUpdateInterval=0;
		UpDisplay();
		drawChoise=Wall.YD.Y;
		StartGame();
	
		final TimerHandler myTimer = new TimerHandler(0.02f, true, new MyHandler());
		mScene.registerUpdateHandler(myTimer);
		
		mScene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {
			@Override
			public boolean onSceneTouchEvent(Scene pScene,
					TouchEvent pSceneTouchEvent) {
				if(pSceneTouchEvent.isActionDown())
				{
					// While running, a down tap inside the play area adds a wall; any other down
					// tap resumes play and hides the exit button, unless the level is finished or
					// the game is over.
					if (!game.isPause() && inGameArea(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) 
						game.AddWall(pSceneTouchEvent.getX(), pSceneTouchEvent.getY(),drawChoise); //Yeni bir duvar eklenmesi
					else if (!game.isLevelFinish() && !game.isGameOver())
					{
						tldExitButton.setPosition(-100, -100);
						game.setPause(false); 
					}
					
					// Every down tap anywhere counts toward the ad counter.
					touchForAds();
				}
				return false;
			}
		});
		
		// Starts at -100,-100, outside the camera; GameOver and LevelFinish move it into view.
		// Each button gets its own region clone so its tile index does not change the tile shown
		// by other buttons sharing textRegButtons.
		tldExitButton = new TiledSprite(-100, -100, 96, 48, textRegButtons.clone()) {//exit button
			@Override
	        public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float X,  final float Y)
	        {	
	        	if(pSceneTouchEvent.isActionUp())
					CloseGame();
	            return true;
	        }			
		}; 
		tldExitButton.setCurrentTileIndex(0);
		tldPlayButton = new TiledSprite(-100, -100, 96, 48, textRegButtons.clone()) {//play button
			@Override
	        public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float X,  final float Y)
	        {	
				boolean actionUp = pSceneTouchEvent.isActionUp();
				
	        	// On release after game over, lives are reset to 5, level to 0 and score to 0.
	        	// After a finished level, remaining lives are stored, addLive and nextLevel run,
	        	// and the level score is added. In every case the activity then relaunches itself
	        	// so StartGame rebuilds from data.
	        	try {        		
	        		if (actionUp) { //oyun tekrar başlar
	        			if (game.isGameOver()) {
	        				data.setLive(5);
	        				data.setLevel(0);
	        				data.setScore(0);
	        			} else if (game.isLevelFinish()) { // bir sonraki levele geçer
	        				data.setLive(game.getLives());
	        				data.addLive();
	        				data.nextLevel();
	        				data.addScore(game.getLevelScore());
	        			}
	        			// The new instance reads only from data, so this instance's state can be
	        			// discarded by finish.
	        			Intent intent  =  new Intent(GameActivity.this, GameActivity.class);
        				finish();
        				startActivity(intent);
	        		}
				}
				catch(Exception e) {  
					System.out.println("HATA(exit): "+e.toString()); 
				}		
	            return true;
	        }			
		}; 
		tldPlayButton.setCurrentTileIndex(2);

		// Reserves room for 50 characters; longer texts set later would not fit.
		txtMiddle=new ChangeableText(-100,-100,font, "", 50);
		
		mScene.registerTouchArea(tldExitButton);
		mScene.attachChild(tldExitButton);

		mScene.registerTouchArea(tldPlayButton);
		mScene.attachChild(tldPlayButton);
		
		mScene.attachChild(txtMiddle);
		
		return mScene;
	}

	@Override
	public void onLoadComplete() {	
		
	}


	/**
	 * The first back press pauses the game; a press while paused closes the app, possibly after an
	 * interstitial.
	 */
	@Override
	public void onBackPressed() {
		MobileCore.hideStickee();
		if (game.isPause()) {
			CloseGame();
		} 
		else{				
			StopGame();					
		}
	}	
	
	
	/**
	 * Each tick advances the model before drawing it; Move runs even while paused, and DisplayGame
	 * draws only when unpaused.
	 */
	private class MyHandler implements ITimerCallback {

		@Override
		public void onTimePassed(TimerHandler pTimerHandler) {
			game.Move();
			DisplayGame();
			if (game.isGameOver()) {
				game.setPause(true);
				GameOver();
			}
		}
	}	
	
	/**
	 * Bumps the shared counter; at exactly 10, 80, 220, 300, 400 or 500 it requests a stickee if
	 * none is ready, and shows one on any tap once one is ready.
	 */
	private void touchForAds() {				
		data.plusAds();
		int adsCount = data.getAds();
		
		if ((adsCount == 10 || adsCount == 80 || adsCount == 220 || adsCount == 300 || adsCount == 400 || adsCount == 500)
		&& ! MobileCore.isReady(MobileCore.AD_UNITS.STICKEEZ, MobileCore.AD_UNIT_TRIGGER.DEFAULT)) {
			MobileCore.loadAdUnit(MobileCore.AD_UNITS.STICKEEZ, MobileCore.AD_UNIT_TRIGGER.DEFAULT);
		}

		// stickee ad
		if (MobileCore.isReady(MobileCore.AD_UNITS.STICKEEZ, MobileCore.AD_UNIT_TRIGGER.DEFAULT)) {
				MobileCore.showStickee(this, MobileCore.AD_UNIT_TRIGGER.DEFAULT);
		}
	
		System.out.println("adsCount: "+adsCount);
	}

	/**
	 * Builds two lines: lives, score and the 1-based level, e.g. level index 0 is shown as 1; then
	 * the banned area to one decimal after a literal percent sign produced by %%.
	 */
	@SuppressLint("DefaultLocale")
	private void UpTextUpdate() {
		
		String _text = String.format(" %d  %s: %d  %s: %d\n%s: %% %.1f",game.getLives(),
				getResources().getString(R.string.point), data.getScore(), 
				getResources().getString(R.string.level),data.getLevel() + 1,
				getResources().getString(R.string.rendered_area), game.getBannedArea());
		txtUp.setText(_text);
	}


	/**
	 * Strict bounds keep taps off the top bar (buttons span y 12 to 60) and the borders; e.g. a
	 * tap at y 70 is outside.
	 */
	private boolean inGameArea(float x, float y) {
		return x > 20 && x < 460 && y > 70 && y < 700;
	}

	
	/**
	 * Top bar: draw toggle at the left, life icon and status text, and the stop button at x 364,
	 * whose 96 px width ends at 460. Touch areas must be registered for onAreaTouched to fire.
	 */
	private void UpDisplay() {
		
		tldDrawButton = new TiledSprite(12, 12, 48, 48, textRegToggle.clone()) {//draw button
			@Override
	        public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float X,  final float Y)
	        {		
	        	if(pSceneTouchEvent.isActionUp())
	        		ToggleDrawButton();
	            return true;
	        }
		}; 
		tldDrawButton.setCurrentTileIndex(0);		
	
		spriteLive=new Sprite(80, 12, 32, 32, textRegLive);		
		
		txtUp=new ChangeableText(120,12,font, "", 50);
    	
		// Uses textRegButtons itself rather than a clone; the other buttons use clones, so setting
		// tile 1 here does not affect them.
		tldStopButton = new TiledSprite(364, 12, 96, 48, textRegButtons) {//stop button
			@Override
	        public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float X,  final float Y)
	        {		
	        	if(pSceneTouchEvent.isActionUp())
	        		StopGame();
	            return true;
	        }
		}; 
		tldStopButton.setCurrentTileIndex(1);
		
		mScene.registerTouchArea(tldDrawButton);
		mScene.attachChild(tldDrawButton);
		
		mScene.registerTouchArea(tldStopButton);
		mScene.attachChild(tldStopButton);
		
		mScene.attachChild(spriteLive);
		mScene.attachChild(txtUp);		
	}
	
	/**
	 * Only Y and D are switched; the toggle's tile index is kept in step with the choice.
	 */
	private void ToggleDrawButton() {
		if (drawChoise == Wall.YD.Y){
			drawChoise=Wall.YD.D;
			tldDrawButton.setCurrentTileIndex(1);
		}		
        else if(drawChoise == Wall.YD.D){
        	drawChoise=Wall.YD.Y;
			tldDrawButton.setCurrentTileIndex(0);
        }
	}
		
	/**
	 * Shows a ready LOSE-trigger interstitial first, otherwise a ready WIN-trigger one, and exits
	 * the process from the ad's confirmation callback; with no ad ready it exits at once. Any
	 * exception leaves the app running.
	 */
	private void CloseGame(){
		
        try {
            if (MobileCore.isReady(MobileCore.AD_UNITS.INTERSTITIAL, MobileCore.AD_UNIT_TRIGGER.GAME_LEVEL_END_LOSE)) { 
            	MobileCore.showInterstitial(mActivity, MobileCore.AD_UNIT_TRIGGER.GAME_LEVEL_END_LOSE, new CallbackResponse() {
					@Override
					public void onConfirmation(MobileCore.AD_UNIT_TRIGGER arg0, CallbackResponse.TYPE arg1) {
						finish();
				    	System.exit(0);
					}
		        });
            }
            else if (MobileCore.isReady(MobileCore.AD_UNITS.INTERSTITIAL, MobileCore.AD_UNIT_TRIGGER.GAME_LEVEL_END_WIN)){
            	MobileCore.showInterstitial(mActivity, MobileCore.AD_UNIT_TRIGGER.GAME_LEVEL_END_WIN, new CallbackResponse() {
					@Override
					public void onConfirmation(MobileCore.AD_UNIT_TRIGGER arg0, CallbackResponse.TYPE arg1) {
						finish();
				    	System.exit(0);
					}
		        });
            }
            else{
            	finish();
		    	System.exit(0);
            }
        } catch (Exception e) {
        }  
		
	}  
		  
	/**
	 * Pauses, hides the board and shows play and exit buttons with the lose text. x 192 is (480 -
	 * 96) / 2, which centres the 96 px buttons horizontally.
	 */
	private void GameOver() {
		
		game.setPause(true);
		ClearArea();
		
		tldPlayButton.setPosition(192, 336);
		tldExitButton.setPosition(192, 384);
		
		txtMiddle.setText(getResources().getString(R.string.you_lose));
		txtMiddle.setPosition(192,288);
		
		if ( MobileCore.isReady(MobileCore.AD_UNITS.INTERSTITIAL, MobileCore.AD_UNIT_TRIGGER.GAME_LEVEL_END_LOSE) ) { 
			MobileCore.showInterstitial(mActivity, MobileCore.AD_UNIT_TRIGGER.GAME_LEVEL_END_LOSE, null);
        }
	}
	
	/**
	 * Like GameOver but only the play button appears, and the text starts higher at y 264 because
	 * it spans two lines.
	 */
	@SuppressLint("DefaultLocale")
	private void LevelFinish() {
		
		game.setPause(true);
		ClearArea();
		
		tldPlayButton.setPosition(192, 336);
		
		String _text = String.format("%s:  %d\n%s",getResources().getString(R.string.level_point), game.getLevelScore(),
				getResources().getString(R.string.next_level));
		txtMiddle.setText(_text);
		txtMiddle.setPosition(192,264);
		if ( MobileCore.isReady(MobileCore.AD_UNITS.INTERSTITIAL, MobileCore.AD_UNIT_TRIGGER.GAME_LEVEL_END_WIN) ) { 
			MobileCore.showInterstitial(mActivity, MobileCore.AD_UNIT_TRIGGER.GAME_LEVEL_END_WIN, null);
		}		
	}
	
	/**
	 * Sprites are moved to -500,-500, off the camera, rather than detached, so the lists keep
	 * their sizes and indexes.
	 */
	private void ClearArea() {
		
		int i=0,c=walls.size();
		while(i<c){
			walls.get(i).setPosition(-500,-500);
			i++;
		}
		i=0;c=blocks.size();
		while(i<c){
			blocks.get(i).setPosition(-500,-500);
			i++;
		}
		i=0;c=balls.size();
		while(i<c){
			balls.get(i).setPosition(-500,-500);
			i++;
		}	

	}
	
	/**
	 * Paused ticks skip UpTextUpdate, so this message stays until a tap resumes play.
	 */
	private void StopGame() {		
		game.setPause(true);
		txtUp.setText(" " + getResources().getString(R.string.game_stopped));
	}		
	
	/**
	 * Builds the model for the stored level and lives, then one sprite per ball and wall plus the
	 * preview sprite.
	 */
	private void StartGame() {		
		game=new GameSystem();
		
		game.CreateWalls();
		
		game.CreateBalls(data.getLevel());
		
		game.setLives(data.getLive());

		balls=new ArrayList<TiledSprite>();
		walls=new ArrayList<Sprite>();
		blocks=new ArrayList<Sprite>();

		sharedVertexBuffer = new RectangleVertexBuffer(GL11.GL_STATIC_DRAW, true);
		sharedVertexBuffer.update(16,16);
			
		int i=0,c=game.getBallsCount();
		Random rnd = new Random();
		while(i<c){
			
			float x=game.getBall(i).getX();
			float y=game.getBall(i).getY();
			float r=game.getBall(i).getR();
			
			// Top-left corner is the centre minus the radius, and the size is the diameter; e.g. a
			// ball at (100,200) with r 8 gets a 16x16 sprite at (92,192). Rotation centre (r,r)
			// spins it about the ball's centre.
			TiledSprite _spr=new TiledSprite(x-r,y-r,2*r,2*r, textRegBalls.clone(), sharedVertexBuffer );
			// Random tile from 0 to 7; it only changes how the ball looks.
			int ballKind = rnd.nextInt(8);
			_spr.setCurrentTileIndex(ballKind);
			_spr.setRotationCenter(r, r);
			balls.add(_spr);
			mScene.attachChild(_spr);
			i++;
		}
		
		i=0;c=game.getWallsCount();
		while(i<c){
			Sprite _spr=DrawWall(game.getWall(i), false);
			walls.add(_spr);
			mScene.attachChild(_spr);
			i++;
		}
		
		// The preview uses the draw texture and, unlike fixed walls, keeps receiving updates.
		addingWall=DrawWall(game.AddingWall(), true);
		mScene.attachChild(addingWall);
	
	}	
	
	private void DisplayGame() {

		// Scene changes are queued onto the update thread so they do not run during a frame draw.
		runOnUpdateThread(new Runnable() {

			@Override
			public void run() {

				try {
					if (!game.isPause()) {
						int i = 0, c = game.getBallsCount();
						while (i < c) {

							float x = game.getBall(i).getX();
							float y = game.getBall(i).getY();
							float r = game.getBall(i).getR();

							TiledSprite _spr = balls.get(i);
							_spr.setPosition(x - r, y - r);
							_spr.setRotationCenter(r, r);
							// Rotation in degrees follows y, so a ball appears to spin as it moves
							// vertically; e.g. y 400 gives 40 degrees.
							_spr.setRotation(y%360);

							i++;
						}

						// Model walls at indexes past the sprite count are new. For each one,
						// every block that is banned but not yet drawn gets a sprite, and
						// setDrawed makes sure a block is drawn only once.
						i = walls.size();
						c = game.getWallsCount();
						while (i < c) { // yeni bir duvar eklenmesi
							Sprite _spr = DrawWall(game.getWall(i), false);
							walls.add(_spr);
							mScene.attachChild(_spr);

							int v = game.getBlocksCount();
							for (int j = 0; j < v; j++) { // sınıranan blokların
															// çizilmesi
								Block _b = game.getBlock(j);

								if (!(_b.isDrawed()) && _b.isBanned()) {
									_b.setDrawed(true);
									Sprite __spr = DrawBlock(_b);
									blocks.add(__spr);
									mScene.attachChild(__spr);
									// The level-end check runs after each newly drawn block, so it
									// fires as soon as the model reports the level finished.
									if (game.isLevelFinish()) { // bir sonraki
																// levele geçiş
																// işlemleri
										game.setPause(true);
										LevelFinish();
									}
								}
							}

							i++;
						}

						DrawAddingWall();

						upTextUpdateInterval++;
						if (upTextUpdateInterval == 40) { // 40 kere dönünce
															// konsoldaki
															// yazıyı günceller
							UpTextUpdate();
							upTextUpdateInterval = 0;
						}

					}
				} catch (Exception e) {
					System.out
							.println("HATA(DisplayGame-runOnUpdateThread):"
									+ e.toString());
				}
			}
		});
		
	}
	
	/**
	 * D walls become an 8 px wide bar spanning y1 to y2 with 4 px of margin at each end; e.g. x1
	 * 100, y1 150, y2 250 gives position (96,146) and size 8x108. Y walls are the same bar laid
	 * horizontally.
	 */
	private void DrawAddingWall(){			
		float x1=game.AddingWall().getX1();
		float y1=game.AddingWall().getY1();
		float x2=game.AddingWall().getX2();
		float y2=game.AddingWall().getY2();				
		
		if (game.AddingWall().getYD() == Wall.YD.D ) {
			addingWall.setPosition(x1 - 4,y1 - 4);
			addingWall.setWidth(8);
			addingWall.setHeight(y2 - y1 + 8);
		}
		else if (game.AddingWall().getYD() == Wall.YD.Y) {
			addingWall.setPosition(x1 - 4,y1 - 4);
			addingWall.setWidth(x2 - x1 + 8);
			addingWall.setHeight(8);
		}
		
	}
	
	/**
	 * The sprite covers the block from XL to XR and from YU to YD, in one of three colours chosen
	 * at random for each block.
	 */
	private Sprite DrawBlock(Block _block) {
		Random rnd = new Random();
		Sprite _spriteBlock=null;
		float x = _block.XL();
		float y = _block.YU();
		float w = (_block.XR() - _block.XL());
		float h = (_block.YD() - _block.YU());	
		
		int rn=rnd.nextInt(3);
		if (rn == 0) _spriteBlock = new Sprite(x, y, w, h, textRegBlockRed);
        else if (rn == 1) _spriteBlock = new Sprite(x, y, w, h, textRegBlockBlue);
        else if (rn == 2) _spriteBlock = new Sprite(x, y, w, h, textRegBlockGreen);
		
        // The blend function matches the premultiplied-alpha textures; the block never moves, so
        // updates are skipped, and culling skips drawing it while it is off the camera.
        _spriteBlock.setBlendFunction(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
        _spriteBlock.setIgnoreUpdate(true);
        _spriteBlock.setCullingEnabled(true); 
		
		return _spriteBlock;
	}
		
	/**
	 * Same geometry as DrawAddingWall; the addingWall flag chooses the preview texture and leaves
	 * preview sprites updatable, while fixed walls get the static settings below.
	 */
	private Sprite DrawWall(Wall _wall, boolean addingWall) { 
		
		Sprite _spriteWall = null;
		float x1 = _wall.getX1();
		float y1 = _wall.getY1();
		float x2 = _wall.getX2();
		float y2 = _wall.getY2();		
		
		if (_wall.getYD() == Wall.YD.D) {
			_spriteWall = new Sprite(x1 - 4, y1 - 4, 8, (y2 - y1 + 8), (addingWall ? textRegDraw : textRegWall));		
		}
		else if (_wall.getYD() == Wall.YD.Y) {
			_spriteWall = new Sprite(x1 - 4, y1 - 4, (x2 - x1 + 8), 8, (addingWall ? textRegDraw : textRegWall));
		}
			
		if(!addingWall)
		{
			_spriteWall.setBlendFunction(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
	        _spriteWall.setIgnoreUpdate(true);
	        _spriteWall.setCullingEnabled(true); 
		}
		return _spriteWall;
	}		
	
}
