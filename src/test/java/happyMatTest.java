/*
 * Starts the happyMat sketch on a test sketch folder, waits up to twenty seconds for eRadius to
 * exceed 20, then checks that the audio is looping and stops minim.
 */
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

import processing.core.PApplet;

public class happyMatTest {

  @Test
  public void beatsOfTheLoopedMusicWidenTheEllipse() throws Exception {
    happyMat sketch = new happyMat();
    String sketchPath = new File("src/test/sketch").getAbsolutePath(); // its data/ holds an MP3 with regular beats
    PApplet.runSketch(new String[] { "--sketch-path=" + sketchPath, "happyMat" }, sketch);
    long deadline = System.currentTimeMillis() + 20000;
    // Polls every 50 ms so the test ends early once eRadius passes 20; on timeout the assertion
    // below fails.
    while (sketch.eRadius <= 20 && System.currentTimeMillis() < deadline) {
      Thread.sleep(50);
    }
    assertTrue("a detected beat widens the ellipse past 20", sketch.eRadius > 20);
    assertTrue("the music is loaded and looping", sketch.audio.isLooping() && sketch.audio.isPlaying());
    sketch.minim.stop();
  }
}
