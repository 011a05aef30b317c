/*
 * Draws a textured globe with a cloud shell, a glow quad and a slowly turning background sprite as
 * a libGDX live wallpaper, using OpenGL ES 1.x fixed-function calls. create loads meshes and
 * textures once, guarded by mesh being null, and rebuilds the sprite batches, background sprite
 * and camera on every call. render calls create again whenever the screen width changes; otherwise
 * it advances the spin angles by frame time and draws the layers in order. doTouchEvent receives
 * raw Android motion events from the wallpaper engine, pauses the automatic spin and turns the
 * globe by horizontal drags. The prefs field must be set before create runs, because create calls
 * change_prefs.
 */
package com.dorviria.lwpdonate.earth9;

import android.content.SharedPreferences;
import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GL11;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g3d.loaders.ModelLoader;

public class Earth extends GdxConfig implements InputProcessor { 
	/**
	 * The same string is the key read in change_prefs and the preferences file name used by
	 * LWPSettings and the wallpaper engine.
	 */
	final static String PREFERENCE_SPEED = "preference_vorlage_speed";	
	Mesh mesh=null;
	/**
	 * create points meshwolken at the same Mesh object as mesh, so the clouds reuse the globe
	 * geometry, scaled up in render.
	 */
	Mesh meshwolken, meshquadplatte;	

	PerspectiveCamera cam;
	Texture texture,texturewolken;  // verschiedene Texturen
	Texture texturebackground;  // Background
	Texture textureforeground;  // Glow
    private Sprite bgSprite;// Background
    private SpriteBatch spriteBatch; // Background
	/**
	 * Angles are in degrees and go straight to glRotatef; angleXwolken copies angleX when the
	 * field is initialised, so both layers share the same tilt.
	 */
	float angleY = 0.0f;
	float angleX = -90.0f;
	float angleYwolken = 0.0f;
	float angleXwolken = angleX;
	float touchStartX=0.0f;
	float touchStartY=0.0f;
	/**
	 * render compares only the width against oldwidth to detect a new surface size.
	 */
	int oldwidth=0, oldheight=0;
	boolean fingerrotate=false;//rotiert per Finger
	float camX=0.9f;
	float camY=-1.0f;
	float camFieldOfView=45.0f;
	float rotationSpeed=1.0f;
	float touchScrollSpeed=0.2f;
	/**
	 * With w set to 0, both light positions are directions, so the light comes from a fixed
	 * direction rather than a point.
	 */
	float lightColor[] = { 2f, 2f, 2f, 0 };
    float lightPosition[] = { 3.1f, 0f, -1.4f , 0 }; 
    float lightPositionPlatte[] = { -3.0f, 4.0f, 4.0f , 0 }; 
    
	@Override public boolean keyDown (int keycode) { return false; }
    @Override public boolean keyTyped (char character) { return false; }
    @Override public boolean keyUp (int keycode) { return false; }  
    @Override public boolean scrolled (int amount) { return false;  }
    @Override public boolean touchDragged (int x, int y, int pointer) {
    	return true;
    }
    
    @Override public boolean touchDown (int x, int y, int pointer, int button) { 
 		return true; 
 	} 
    
    @Override public boolean touchMoved (int x, int y) { 
 		return false;    
 	}
    
	@Override public boolean touchUp (int x, int y, int pointer, int button) {
		return false;
	}
	
	
	@Override
	public void resume() {

	}


	@Override
	public boolean needsGL20() {
		// Returning false asks for an OpenGL ES 1.x context, which getGL10 in render relies on.
		return false;
	}


	/**
	 * Degrees added to the background sprite on each rendered frame, so its turning speed follows
	 * the frame rate.
	 */
	float bgRotate=-0.03f;
	
	public SharedPreferences prefs;
	public boolean rendering=false;
	public boolean zwangspause=false;
	BitmapFont font;
	SpriteBatch batch;
		
	@Override
	public void create() {
	    // Assets load only on the first call; later calls from render after a width change reuse
	    // them.
	    if(mesh==null) {
			mesh = ModelLoader.loadObj(Gdx.files.internal("data/earth.obj").read());
			meshwolken = mesh;
			meshquadplatte = ModelLoader.loadObj(Gdx.files.internal("data/glowplatte.obj").read());
			texture = new Texture(Gdx.files.internal("data/earth2.jpg"), true);
			texturewolken = new Texture(Gdx.files.internal("data/earthcloud.png"), true);
			texture.setFilter(TextureFilter.MipMap, TextureFilter.Linear);
			texturewolken.setFilter(TextureFilter.MipMap, TextureFilter.Linear);
			
			texturebackground = new Texture(Gdx.files.internal("data/earthbackground.jpg"), true);
			textureforeground = new Texture(Gdx.files.internal("data/earth_glow.png"), true);
			textureforeground.setFilter(TextureFilter.MipMap, TextureFilter.Linear);
			spriteBatch = new SpriteBatch();
			}
		spriteBatch.dispose();
		spriteBatch = new SpriteBatch();
		// Both branches centre the background texture on the screen. For example, a 1024x1024
		// texture on a 480x800 screen gives links 272 and mitte 112, so the sprite spans -272 to
		// 752 horizontally and its centre lands at x 240.
		if (Gdx.graphics.getHeight() > Gdx.graphics.getWidth()) {
			int mittebildX = texturebackground.getWidth()/2;
			int mittebildY = texturebackground.getHeight()/2;
			int links = mittebildX-(Gdx.graphics.getWidth()/2);
			int mitte = mittebildY-(Gdx.graphics.getHeight()/2);
			bgSprite = new Sprite(texturebackground, 0, 0, texturebackground.getWidth(),
					texturebackground.getHeight());
			bgSprite.setBounds(-links, -mitte, texturebackground.getWidth(), texturebackground.getHeight());
		} else {
			int mittebildX = texturebackground.getWidth()/2;
			int mittebildY = texturebackground.getHeight()/2;
			int links = mittebildX-(Gdx.graphics.getWidth()/2);
			int mitte = mittebildY-(Gdx.graphics.getHeight()/2);
			bgSprite = new Sprite(texturebackground, 0, 0, texturebackground.getWidth(),
					texturebackground.getHeight());
			bgSprite.setBounds(-links, -mitte, texturebackground.getWidth(), texturebackground.getHeight());
		}
		cam = new PerspectiveCamera(camFieldOfView,Gdx.graphics.getWidth(), Gdx.graphics.getHeight()); 
		cam.position.set(camX, camY, 3.5f);
		// The rotation about Z turns the up vector to point down. Direction is then set
		// explicitly, so only the flipped up vector remains from the rotate.
		cam.rotate(180, 0, 0, 1);
		cam.direction.set(0, 0, -2f);

		oldwidth=Gdx.graphics.getWidth();
		oldheight=Gdx.graphics.getHeight();
		if (batch != null) { batch.dispose(); font.dispose(); }
		batch = new SpriteBatch();
		font = new BitmapFont();
		// Rereading the speed here means each rebuild picks up the stored setting.
		change_prefs();
	}
	
	@Override
	public void render() {
		// The rendering flag skips a call while a frame is in progress. zwangspause is set by the
		// engine while paused.
		if (zwangspause) return;
		if (rendering) return;
		rendering=true;	
			    	// A frame that detects a width change only rebuilds and draws nothing; the
			    	// next frame draws normally.
			    	if(oldwidth!=Gdx.graphics.getWidth()) {
			    		// force change canvas
			    		create();
			    		// The rebuild branch skips the reset at the end of the else block, so the
			    		// flag is cleared here.
			    		rendering=false;
			    	}else{
			    		try {  
		                   
		                    // rotate
			    		if(!fingerrotate) {
				                // Delta time is in seconds, so at speed 1 the globe turns 1 degree
				                // per second and the clouds turn 1.5 degrees per second.
				                angleY -= Gdx.graphics.getDeltaTime() * rotationSpeed;// Wolken FASTER! 
				                angleYwolken -= Gdx.graphics.getDeltaTime() * (rotationSpeed*1.5f) ;
			    		}
		                // render
		                GL10 gl = Gdx.graphics.getGL10();
		                gl.glViewport(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		                gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
		                gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
		                //background
		                spriteBatch.begin();
		                // The background only turns while no finger is dragging.
		                if(!fingerrotate) bgSprite.rotate(bgRotate);
		                bgSprite.draw(spriteBatch);
		                spriteBatch.end();
		                //background END
		                gl.glEnable(GL10.GL_DEPTH_TEST);
		                
		        		gl.glEnable(GL10.GL_LIGHTING);
		        		gl.glEnable(GL10.GL_COLOR_MATERIAL);
		        		gl.glEnable(GL10.GL_TEXTURE_2D);
		        		
		        		gl.glEnable(GL10.GL_BLEND);
		                
		                // update recomputes the projection and view matrices from position,
		                // direction and up before they are loaded into the fixed-function stacks.
		                cam.update();
		
		                gl.glMatrixMode(GL10.GL_PROJECTION);                
		                gl.glLoadIdentity();
		                gl.glLoadMatrixf(cam.projection.val, 0);
		                                
		                gl.glMatrixMode(GL10.GL_MODELVIEW);
		                gl.glLoadMatrixf(cam.view.val, 0);
		                
		        		gl.glEnable(GL10.GL_LIGHT0);
		                gl.glLightfv(GL10.GL_LIGHT0, GL10.GL_DIFFUSE, lightColor, 0);
		                // The light position is given after the view matrix is loaded, so GL
		                // transforms it by the camera view.
		                gl.glLightfv(GL10.GL_LIGHT0, GL10.GL_POSITION, lightPosition, 0);
		                
		                // The push/pop pair keeps the globe rotation from carrying over into the
		                // cloud and glow transforms.
		                gl.glPushMatrix();
		                texture.bind();
		                gl.glRotatef(angleY, 0, 1, 0);
		                gl.glRotatef(angleX, 1, 0, 0);
		                
		                mesh.render(GL10.GL_TRIANGLES);
		                gl.glPopMatrix();
		                
		                //wolken scale
		                gl.glPushMatrix();
		                // Scaling by 1.02 puts the cloud shell 2% outside the globe, so the depth
		                // test does not hide it behind the surface.
		                gl.glScalef(1.02f, 1.02f, 1.02f);
		                
		                
		                // Wolken
		                gl.glEnable(GL10.GL_BLEND);		                
		                // Alpha blending lets the transparent parts of the cloud texture show the
		                // globe underneath.
		                gl.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		                
		                
		                
		                gl.glRotatef(angleYwolken, 0, 1, 0);
		                gl.glRotatef(angleXwolken, 1, 0, 0);		                
		                texturewolken.bind();
		                meshwolken.render(GL10.GL_TRIANGLES);
		                
		                gl.glPopMatrix();
		                
		                // Foreground Bild
		                gl.glPushMatrix();
		                textureforeground.bind();
		                gl.glScalef(0.725f, 0.725f, 1f);
		                // The translate follows the scale, so it is scaled too: the camera offset
		                // 0.45, -0.5 becomes about 0.33, -0.36.
		                gl.glTranslatef(camX/2, camY/2, 0f);
		                gl.glLightfv(GL10.GL_LIGHT0, GL10.GL_POSITION, lightPositionPlatte, 0);
		                meshquadplatte.render(GL10.GL_TRIANGLE_FAN);
		                gl.glPopMatrix();
			    		}catch(Exception e) {rendering=false; }
			    		rendering=false;	
		    	   }
	}
	
    public void doTouchEvent(MotionEvent event)
    { 
        int x = (int) event.getX();  //x und y Koordinaten vom TouchEvent ermitteln   	
        int y = (int) event.getY();

 
        //Finger auf Bildschirm aufgesetzt ACTION_DOWN
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            //x und y Parameter in Instanzvariable speichern für weitere Verwendung
            touchStartX = x;
            touchStartY = y;
            fingerrotate=true;
        }
 
        //Move die Berechnung, die Animationsgeschwindigkeit

        if (event.getAction() == MotionEvent.ACTION_MOVE)
        {
        	// Each move is compared with the last touch x. For example, moving from 100 to 120
        	// gives 20, so angleY drops by 2 degrees. A jump from 120 to 180 gives 60, which is 40
        	// or more, so the globe does not turn, but the start point still moves to 180.
        	float myDiff = x - touchStartX;
        	if(myDiff<0) myDiff *= -1f;
        	if(myDiff<40.0f) {
            angleY -= (x - touchStartX) * 0.1f;
         	// While dragging, the clouds snap to the globe's angle instead of keeping their own
         	// offset.
         	angleYwolken = angleY;
        	}
            touchStartX = x;  
            
            // Asks for a frame on the GL thread; drawing here would have no GL context.
            Gdx.graphics.requestRendering();
        }
                 
        //Finger vom Bildschirm weg ACTION_UP
        if (event.getAction() == MotionEvent.ACTION_UP)
        {
            // Lifting the finger resumes the automatic spin and background rotation in render.
            fingerrotate=false;
        }
     
        return;
 
    }
    
 // Preferences
 	public void change_prefs() {
 		prefs.getAll();
 		//speed
 		int speedNow = Integer.parseInt(prefs.getString(PREFERENCE_SPEED, "1"));
 		rotationSpeed=speedNow; // update speed		
 	}

}
