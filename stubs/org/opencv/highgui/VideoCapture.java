/*
 * Stand-in for the webcam: a VideoCapture whose frames are the image file named by the setting
 * -Dcamera.image. It comes before the OpenCV jar's own class on the class path.
 */
package org.opencv.highgui;

import java.io.File;

import org.opencv.core.Mat;

public class VideoCapture {

	private final String image = System.getProperty("camera.image");

	public VideoCapture(int device) {
	}

	public boolean isOpened() {
		return image != null && new File(image).isFile();
	}

	public boolean read(Mat frame) {
		return retrieve(frame);
	}

	public boolean retrieve(Mat frame) {
		if (!isOpened()) {
			return false;
		}
		Highgui.imread(image).copyTo(frame);
		return !frame.empty();
	}

	/** An image file holds no device, so there is nothing to free. */
	public void release() {
	}
}
