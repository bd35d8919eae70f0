package PelmeLix;

import java.io.File;
import java.io.IOException;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;

/**
 * Tells whether a 16-bit WAV holds a voice: the energy (RMS) of 20 ms frames is measured, and
 * at least 100 ms of frames must stand clearly above silence.
 */
public class DetectVoicePresence {

	/** RMS of a frame that stands clearly above silence and hiss (about -30 dBFS). */
	private static final double VOICE_RMS = 1000;
	/** Frames of 20 ms; five of them make 100 ms of voice. */
	private static final double FRAME_SECONDS = 0.02;
	private static final int VOICE_FRAMES = 5;

	public boolean getVoicePresence(String WavPath) throws IOException, UnsupportedAudioFileException {

		AudioInputStream in = AudioSystem.getAudioInputStream(new File(WavPath));
		AudioFormat format = in.getFormat();
		byte[] data = in.readAllBytes();
		in.close();
		int frameSamples = (int) (format.getSampleRate() * FRAME_SECONDS) * format.getChannels();
		int frameBytes = frameSamples * 2;
		int voiceFrames = 0;
		for (int start = 0; start + frameBytes <= data.length; start += frameBytes) {
			double sum = 0;
			for (int i = start; i < start + frameBytes; i += 2) {
				int sample = format.isBigEndian() ? (data[i] << 8) | (data[i + 1] & 0xff)
						: (data[i + 1] << 8) | (data[i] & 0xff);
				sum += (double) sample * sample;
			}
			if (Math.sqrt(sum / frameSamples) > VOICE_RMS) {
				voiceFrames++;
			}
		}
		return voiceFrames >= VOICE_FRAMES;
	}
}
