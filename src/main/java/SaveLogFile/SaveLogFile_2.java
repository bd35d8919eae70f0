package SaveLogFile;

import au.com.bytecode.opencsv.CSVWriter;

import java.io.FileWriter;
import java.io.IOException;

public class SaveLogFile_2
{
	CSVWriter writer1;
	public void init(String PathCsV) throws SecurityException, IOException
	{
		// FileWriter truncates an existing file. Call init before any other method; a second call
		// closes the file of the first.
		if (writer1 != null)
			writer1.close();
		writer1 = new CSVWriter(new FileWriter(PathCsV));
	}

	public void saveCSV1(String Data, String Split) throws IOException
	{
		// Split is a regular expression, so characters such as "." or "|" must be escaped.
		String[] record= Data.split(Split);
		writer1.writeNext(record);
		//Flush the writer.
		writer1.flush();
	}

	//-----------------------------------------------------
	// CSV saver

	public void instanceToOutput(String fileName, String[] header) throws Exception 
	{
		//Adding the header, e.g. new String[]{"File", "NF", "Idx", "Label", "Predicted Label"}:
		writer1.writeNext(header);
		writer1.flush();
	}
	//--------------------------------------------------------------------------------------------------

}
