package ZenvaBex;

public class JavaCV_Segmentation implements Runnable {

	/**
	 * XY coordinates in X, Y
	 */
	private static int[] XY = new int[2];

	@Override
	public void run() {

		while (true) {
			CV_Capture.captureCamera();
		}
	}

	/**
	 * This method general the XY coordinates in the image from 
	 * Webcam
	 * @return
	 */
	public static int[] getCoordinates() {

		XY[0] = (int) CV_Capture.X ;
		XY[1] = (int) CV_Capture.Y ;

		// The same static array is returned on every call, so a result a caller already holds
		// changes on the next call.
		return XY;
	}

	/**
	 * This method Initialize OpenCV
	 * @param Activate: true or false
	 * @param Frames: task period
	 */
	public static void initVision(boolean Activate,int Frames) {
				
		XY[0] = 0;
		XY[1] = 0;

		if(Activate){

			CV_Capture.initCV(Frames);
			// Every call with Activate true starts another thread that loops forever.
			Thread t = new Thread(new JavaCV_Segmentation(),"My Thread");
			System.out.println(t.getName() + " " + t.getPriority());
			t.start();
		}else{
			System.out.println("Camara no Activada");
		}
	}
}
