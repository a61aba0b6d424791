/*
 * Copies one stream to another until end of input, decoding with the platform charset and writing
 * each char through OutputStream.write(int), which keeps only its low byte. Read and close errors
 * are ignored.
 */
package app.exec;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

public class StreamPump implements Runnable {
	private InputStream input;
	private OutputStream output;
	public StreamPump(InputStream input, OutputStream output){
		this.input = input;
		this.output = output;
	}

	public void run(){
		InputStreamReader reader = new InputStreamReader(input);
		BufferedReader bufferedReader = new BufferedReader(reader);
		try {
			int i = bufferedReader.read();
			while(i != -1){
				output.write(i);
				i = bufferedReader.read();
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
