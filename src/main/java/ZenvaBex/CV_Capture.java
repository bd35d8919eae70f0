package ZenvaBex;

import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.highgui.VideoCapture;
import org.opencv.imgproc.Imgproc;
import org.opencv.imgproc.Moments;

/**
 * Captures frames from the default camera and segments each one: grey, Otsu threshold, and the
 * centre of the foreground from the image moments.
 */
public class CV_Capture {

	/** Centre of the segmented object in the last frame, in pixels. */
	public static double X = 0, Y = 0;

	private static VideoCapture capture;

	/** Period between captures, in milliseconds. */
	private static int period;

	public static void initCV(int Frames) {

		System.loadLibrary(Core.NATIVE_LIBRARY_NAME);
		capture = new VideoCapture(0);
		period = Frames;
	}

	public static void captureCamera() {

		Mat frame = new Mat();
		capture.read(frame);
		if (!frame.empty()) {
			Mat grey = new Mat();
			Imgproc.cvtColor(frame, grey, Imgproc.COLOR_BGR2GRAY);
			Imgproc.threshold(grey, grey, 0, 255, Imgproc.THRESH_BINARY | Imgproc.THRESH_OTSU);
			Moments m = Imgproc.moments(grey, true);
			X = m.get_m10() / m.get_m00();
			Y = m.get_m01() / m.get_m00();
		}
		try {
			Thread.sleep(period);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
