import ddf.minim.AudioPlayer;
import ddf.minim.Minim;
import ddf.minim.analysis.BeatDetect;

import processing.core.PApplet;

public class happyMat extends PApplet {

  Minim minim;
  AudioPlayer audio; // variable that I will define to access audio tracks
  BeatDetect beat;
  
  float angleOffset;
  float drift;
  float eRadius; // the radius of the circle that will expand upon the beat
  
  public void setup() {
    surface.setResizable(true);
    background(0);
    frameRate(30);
    beat = new BeatDetect();
    ellipseMode(RADIUS);
    
    eRadius = 20;
    
    minim = new Minim(this);                          // initializing the minim object
    audio = minim.loadFile("summer-happy.mp3");       // loading mp3 or wav file into the player variable
    audio.loop();                                     // this loops the music as it plays
  }

  public void draw() {
    // Create space:
    fill(0, 50);                                     // slowly clears the space as more things animate
    noStroke();
    rect(0, 0, width, height);                       // a semi-transparent black canvas is drawn over the previous frame
    // The backdrop rect is drawn before this, so it covers the whole canvas.
    translate(width / 2, height / 2);                // this is the center of the canvas
    int size = audio.bufferSize();                   // size of the audio buffer for the audio file

    // detect must run each frame before isOnset reads its result.
    beat.detect(audio.mix);
    if (beat.isOnset()) {
      eRadius = 100;
    }
   
    
    // Beat objects
    fill(204, 102, 0); // an ellipse whose radius jumps on each detected beat and then shrinks
    ellipse(0, 0, eRadius, eRadius);
    // At 0.95 per frame a beat's radius of 100 falls to 20 after about 32 frames, roughly one
    // second at 30 fps.
    eRadius *= 0.95F;
        
    if (eRadius < 20) {
      eRadius = 20;
    }
    

    // Make objects:
    for (int i = 0; i < size - 1; i ++) { 
      // sine modulation of the buffer index that scales the positions of the circles:
      float angle = sin(i + angleOffset) * 10;
      float x = sin(radians(i) * (1000 / angle));
      float y = cos(radians(i) * (1000 / angle));

      float x3 = sin(radians(i) * (600 / angle));
      float y3 = cos(radians(i) * (600 / angle));

      // Unlike x and y, which stay on a unit circle, this scales the radius: angle of 10 gives 125
      // pixels, smaller angles push further out.
      float x4 = sin(radians(i)) * (1250 / angle);
      float y4 = cos(radians(i)) * (1250 / angle);
      
      float x5 = sin(radians(i)) * (1400 / angle);
      float y5 = cos(radians(i)) * (1400 / angle);
              
      // Base circles sized by the right channel sample:
      fill(0xFFFFE162, 90);
      circle(x, y, audio.right.get(i) * 100);   
      
      // Small circles sized directly by the right channel sample:
      fill(0xFFFFF8E5, 80);
      circle(x3, y3, audio.right.get(i));
      
      // Outer ring of circles:
      fill(0xFFFFB085, 100);
      circle(x4, y4, audio.right.get(i) * 20);
      
      // Outermost circles, drawn repeatedly for higher buffer indices:
      for (int j = i; j > 0; j -= 100) {
        fill(0xFFFFF8E5, 50);
        circle(x5, y5, audio.right.get(i) * 10);
      }
     
    } // for
    // advances the sine modulation of the shapes as the sketch runs:
    angleOffset += 0.01F;
    drift += 0.05F;
  } // function draw

  public void settings() {
    size(1080, 1080);
    smooth(8);
  }

  static public void main(String[] passedArgs) {
    // Must match the class name so PApplet.main can launch it.
    String[] appletArgs = new String[] { "happyMat" };
    if (passedArgs != null) {
      PApplet.main(concat(appletArgs, passedArgs));
    } else {
      PApplet.main(appletArgs);
    }
  }
}
