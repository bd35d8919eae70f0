/*
 * Records the default capture line into a WAV file for a set time. init_SR stores the path and the
 * time in milliseconds and must come first. threadRecord then records, and reports false if the
 * line can't be opened or the wait is interrupted.
 */
package PelmeLix;

import java.io.File;
import java.io.IOException;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.TargetDataLine;

/**
 * Records the default capture line to a WAV file (16 kHz, 16-bit, mono) for a given time.
 */
public class JavaSoundRecorder {

	private String WavPath;
	private int TimerRecorder;

	public void init_SR(String WavPath, int TimerRecorder) {
		this.WavPath = WavPath;
		this.TimerRecorder = TimerRecorder;
	}

	public boolean threadRecord() {

		// The format is 16 kHz, 16-bit, mono, signed and little-endian. If no line supports it,
		// getTargetDataLine throws IllegalArgumentException, which is caught below.
		AudioFormat format = new AudioFormat(16000, 16, 1, true, false);
		try {
			TargetDataLine line = AudioSystem.getTargetDataLine(format);
			line.open(format);
			line.start();
			// AudioSystem.write blocks on the line's stream until the line is closed, so it runs
			// in its own thread while this thread times the recording.
			Thread writer = new Thread(() -> {
				try {
					AudioSystem.write(new AudioInputStream(line), AudioFileFormat.Type.WAVE, new File(WavPath));
				} catch (IOException e) {
					e.printStackTrace();
				}
			});
			writer.start();
			Thread.sleep(TimerRecorder);
			line.stop();
			line.close();
			// Closing the line ends the stream. Joining then waits for the file to be fully
			// written before true is returned.
			writer.join();
			return true;
		} catch (LineUnavailableException | IllegalArgumentException | InterruptedException e) {
			e.printStackTrace();
			return false;
		}
	}
}
