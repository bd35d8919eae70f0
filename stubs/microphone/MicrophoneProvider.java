/*
 * Stand-in for the microphone: a Java Sound mixer whose capture line (TargetDataLine) plays the
 * 16 kHz mono 16-bit WAV named by the setting -Dmicrophone.wav at real-time pace, silence after
 * it, and ends the stream when it is closed.
 */
package microphone;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Control;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.Line;
import javax.sound.sampled.LineListener;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.Mixer;
import javax.sound.sampled.TargetDataLine;
import javax.sound.sampled.UnsupportedAudioFileException;
import javax.sound.sampled.spi.MixerProvider;

public class MicrophoneProvider extends MixerProvider {

	private static final Mixer.Info INFO = new Mixer.Info("WAV microphone", "stand-in",
			"Plays the WAV named by -Dmicrophone.wav", "1") {
	};
	private static final Microphone MICROPHONE = new Microphone();

	@Override
	public Mixer.Info[] getMixerInfo() {
		return new Mixer.Info[] { INFO };
	}

	@Override
	public Mixer getMixer(Mixer.Info info) {
		if (info != null && !info.equals(INFO)) {
			throw new IllegalArgumentException("Unknown mixer: " + info);
		}
		return MICROPHONE;
	}

	/** The mixer and its one capture line. */
	static class Microphone implements Mixer, TargetDataLine {

		private static final AudioFormat FORMAT = new AudioFormat(16000, 16, 1, true, false);
		private static final DataLine.Info LINE = new DataLine.Info(TargetDataLine.class, FORMAT);
		private static final int BYTES_PER_SECOND = 32000;

		private AudioInputStream wav;
		private volatile boolean open, running;
		private long startNanos, position;

		public Mixer.Info getMixerInfo() {
			return INFO;
		}

		public Line.Info[] getSourceLineInfo() {
			return new Line.Info[0];
		}

		public Line.Info[] getTargetLineInfo() {
			return new Line.Info[] { LINE };
		}

		public Line.Info[] getSourceLineInfo(Line.Info info) {
			return new Line.Info[0];
		}

		public Line.Info[] getTargetLineInfo(Line.Info info) {
			return isLineSupported(info) ? getTargetLineInfo() : new Line.Info[0];
		}

		public boolean isLineSupported(Line.Info info) {
			return info.matches(LINE);
		}

		public Line getLine(Line.Info info) {
			if (!isLineSupported(info)) {
				throw new IllegalArgumentException("Line not supported: " + info);
			}
			return this;
		}

		public int getMaxLines(Line.Info info) {
			return isLineSupported(info) ? 1 : 0;
		}

		public Line[] getSourceLines() {
			return new Line[0];
		}

		public Line[] getTargetLines() {
			return open ? new Line[] { this } : new Line[0];
		}

		public void synchronize(Line[] lines, boolean maintainSync) {
			throw new IllegalArgumentException("Synchronization not supported");
		}

		public void unsynchronize(Line[] lines) {
			throw new IllegalArgumentException("Synchronization not supported");
		}

		public boolean isSynchronizationSupported(Line[] lines, boolean maintainSync) {
			return false;
		}

		public Line.Info getLineInfo() {
			return LINE;
		}

		public void open() throws LineUnavailableException {
			open(FORMAT);
		}

		/**
		 * The requested buffer size is ignored; getBufferSize stays at 3200 bytes, a tenth of a
		 * second.
		 */
		public void open(AudioFormat format, int bufferSize) throws LineUnavailableException {
			open(format);
		}

		public synchronized void open(AudioFormat format) throws LineUnavailableException {
			if (!format.matches(FORMAT)) {
				throw new IllegalArgumentException("Format not supported: " + format);
			}
			String path = System.getProperty("microphone.wav");
			try {
				wav = AudioSystem.getAudioInputStream(new File(String.valueOf(path)));
			} catch (UnsupportedAudioFileException | IOException e) {
				throw new LineUnavailableException("No microphone WAV (-Dmicrophone.wav=" + path + "): " + e);
			}
			if (!wav.getFormat().matches(FORMAT)) {
				throw new LineUnavailableException("The microphone WAV is not " + FORMAT);
			}
			position = 0;
			open = true;
		}

		public synchronized void close() {
			open = false;
			running = false;
			try {
				if (wav != null) {
					wav.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		public boolean isOpen() {
			return open;
		}

		public Control[] getControls() {
			return new Control[0];
		}

		public boolean isControlSupported(Control.Type control) {
			return false;
		}

		public Control getControl(Control.Type control) {
			throw new IllegalArgumentException("Control not supported: " + control);
		}

		/**
		 * Listeners are ignored, so no OPEN, START, STOP or CLOSE events are sent, unlike Java
		 * Sound lines, which deliver them to registered listeners.
		 */
		public void addLineListener(LineListener listener) {
		}

		public void removeLineListener(LineListener listener) {
		}

		public void drain() {
		}

		public void flush() {
		}

		public void start() {
			startNanos = System.nanoTime() - position * 1000000000L / BYTES_PER_SECOND;
			running = true;
		}

		public void stop() {
			running = false;
		}

		public boolean isRunning() {
			return running;
		}

		public boolean isActive() {
			return running;
		}

		public AudioFormat getFormat() {
			return FORMAT;
		}

		public int getBufferSize() {
			return BYTES_PER_SECOND / 10;
		}

		/** Bytes captured so far and not yet read. */
		public int available() {
			if (!running) {
				return 0;
			}
			long captured = (System.nanoTime() - startNanos) * BYTES_PER_SECOND / 1000000000L & ~1L;
			return (int) Math.min(captured - position, getBufferSize());
		}

		/** Waits until the bytes asked for are captured; -1 once the line is closed. */
		public int read(byte[] b, int off, int len) {
			len -= len % 2;
			int count = 0;
			// The loop ends only on close or interrupt, so a stopped line keeps read waiting; Java
			// Sound instead returns the bytes read so far once the line is stopped, drained or
			// flushed.
			while (count < len && open) {
				int due = Math.min(len - count, available());
				if (due > 0) {
					fill(b, off + count, due);
					count += due;
					position += due;
				} else {
					try {
						Thread.sleep(5);
					} catch (InterruptedException e) {
						break;
					}
				}
			}
			return count == 0 && !open ? -1 : count;
		}

		/** The WAV's next bytes, silence after its end. */
		private synchronized void fill(byte[] b, int off, int len) {
			int n = 0;
			try {
				while (n < len && open) {
					int r = wav.read(b, off + n, len - n);
					if (r < 0) {
						break;
					}
					n += r;
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			Arrays.fill(b, off + n, off + len, (byte) 0);
		}

		public int getFramePosition() {
			return (int) getLongFramePosition();
		}

		public long getLongFramePosition() {
			return position / 2;
		}

		public long getMicrosecondPosition() {
			return position * 1000000L / BYTES_PER_SECOND;
		}

		public float getLevel() {
			return AudioSystem.NOT_SPECIFIED;
		}
	}
}
