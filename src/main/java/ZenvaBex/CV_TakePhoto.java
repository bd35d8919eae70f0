package ZenvaBex;

import java.io.IOException;

import javax.swing.JFrame;

import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.highgui.Highgui;
import org.opencv.highgui.VideoCapture;

public class CV_TakePhoto {
	
	public void takePhoto() throws IOException, InterruptedException, Exception {

		// Must run before the first Mat or VideoCapture is created, since both rely on this native
		// library.
		System.loadLibrary(Core.NATIVE_LIBRARY_NAME);
		String window_name = "Face detection";
		JFrame frame = new JFrame(window_name);
			
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setSize(400, 400);

		Mat webcam_image = new Mat();
	  	/* 0 - means that we use default camera (in case if we have many we select from them) */
		VideoCapture capture = new VideoCapture(0);

		if( capture.isOpened()){
			/* Wait one second before reading the frame */
			Thread.sleep(1000);
			/* read information into reserved memory */
			capture.read(webcam_image);
			if( !webcam_image.empty() ){
				Highgui.imwrite("Temp_Image/camera.jpg", webcam_image);
		        capture.retrieve(webcam_image);
		        }
		    }
		else
		{
			// Printed only when the camera fails to open; an empty frame writes no file and prints
			// nothing.
			System.out.print("The Image is empty...");
		}
		capture.release();
	}

}
