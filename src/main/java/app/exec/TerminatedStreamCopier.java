/*
 * Copies characters to the output until end of input or until the text read so far ends with the
 * terminator, which is itself copied. Errors are ignored and the input is closed afterwards.
 */
package app.exec;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

public class TerminatedStreamCopier implements Runnable {
	private InputStream input;
	private OutputStream output;
	private String terminator;
	public TerminatedStreamCopier(InputStream input, OutputStream output, String terminator){
		this.input = input;
		this.output = output;
		this.terminator = terminator;
	}

	public void run(){
		InputStreamReader reader = new InputStreamReader(input);
		BufferedReader bufferedReader = new BufferedReader(reader);
		try {
			int i = 0;
			String s = "";
			boolean q = true;
			while(q){
				i = bufferedReader.read();
				s += (char)i;
				if(i != -1)output.write(i);
				// For terminator OK and input xOKy, copying stops after xOK, leaving y unread.
				q = i != -1 && !s.endsWith(terminator);
			}
			output.flush();
		}catch (IOException ioex){
		}
		try {
			bufferedReader.close();
			input.close();
		}catch (IOException ioex){
		}
	}
}
