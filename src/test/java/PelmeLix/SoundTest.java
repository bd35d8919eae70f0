/*
 * Builds one-second 16 kHz WAV files with tone bursts. It checks recording through BravoRio_2 and
 * the RMS voice test of DetectVoicePresence.
 */
package PelmeLix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import BravoRio.BravoRio_2;

import java.io.ByteArrayInputStream;
import java.io.File;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.junit.BeforeClass;
import org.junit.Test;

import support.Console;

/** Recording from the microphone stand-in, and voice presence, through the façade. */
public class SoundTest {

	/**
	 * This is the same format JavaSoundRecorder records in: 16 kHz, 16-bit, mono, signed,
	 * little-endian.
	 */
	static final AudioFormat FORMAT = new AudioFormat(16000, 16, 1, true, false);
	final BravoRio_2 bravo = new BravoRio_2();

	@BeforeClass
	public static void startAgent() throws Exception {
		BravoRio_2.main(new String[] { "false" });
	}

	/** One second at 16 kHz: 440 Hz bursts of the given amplitude from 200 to 500 ms and 700 to 900 ms. */
	static File wav(double amplitude) throws Exception {
		byte[] data = new byte[32000];
		for (int i = 0; i < 16000; i++) {
			// There are 16 samples per millisecond, so ms is the sample's time. The bursts fill
			// 300 + 200 = 500 ms.
			int ms = i / 16;
			boolean burst = (ms >= 200 && ms < 500) || (ms >= 700 && ms < 900);
			short sample = (short) (burst ? amplitude * Math.sin(2 * Math.PI * 440 * i / 16000) : 0);
			// The low byte is written first, as the little-endian format needs.
			data[2 * i] = (byte) sample;
			data[2 * i + 1] = (byte) (sample >> 8);
		}
		File file = File.createTempFile("sound", ".wav");
		AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(data), FORMAT, 16000), AudioFileFormat.Type.WAVE, file);
		return file;
	}

	@Test
	public void recordingHoldsTheMicrophoneForTheTimeAndItsVoice() throws Exception {
		// The recording goes through the microphone.wav setting with this WAV of amplitude 8000. A
		// sine's RMS is amplitude/√2, about 5657, well over the threshold of 1000.
		System.setProperty("microphone.wav", wav(8000).getPath());
		File recorded = File.createTempFile("recorded", ".wav");
		bravo.initSoundRecorder(recorded.getPath(), 1000);
		assertTrue(bravo.startThreadRecord());

		AudioInputStream in = AudioSystem.getAudioInputStream(recorded);
		assertTrue(in.getFormat().matches(FORMAT));
		// One second at 16 kHz is 16000 frames, and 1600 allows 10% for timing.
		assertEquals(16000, in.getFrameLength(), 1600);
		in.close();
		try (Console out = new Console()) {
			bravo.getVoice_Presence(recorded.getPath(), true);
			assertTrue(out.text().contains("----------------------------> true"));
		}
	}

	@Test
	public void onlyFramesClearlyAboveSilenceAreVoice() throws Exception {
		DetectVoicePresence detector = new DetectVoicePresence();
		// Frames are 320 samples (20 ms), and the bursts start at 200 and 700 ms, on frame edges,
		// giving 15 + 10 = 25 loud frames. Amplitude 300 has an RMS of about 212, below 1000, so
		// no frame counts. 3000 gives about 2121, and 25 ≥ 5.
		assertFalse(detector.getVoicePresence(wav(0).getPath()));
		assertFalse(detector.getVoicePresence(wav(300).getPath()));
		assertTrue(detector.getVoicePresence(wav(3000).getPath()));
	}

	@Test
	public void withoutAMicrophoneNothingIsRecorded() throws Exception {
		// With the setting cleared, recording is expected to fail and return false.
		System.clearProperty("microphone.wav");
		bravo.initSoundRecorder(File.createTempFile("none", ".wav").getPath(), 100);
		assertFalse(bravo.startThreadRecord());
	}
}
