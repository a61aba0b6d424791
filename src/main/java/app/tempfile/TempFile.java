/*
 * Wraps a file that is removed when the virtual machine exits, made in one of two ways: a new
 * temporary file filled from a stream, or a fresh unused name in a given directory that is not
 * created on disk. Every file system call runs through AccessController.doPrivileged with a small
 * action class, and failures come back as ExecutionException with an ErrorCode. The permission
 * setter, picked per operating system, serves setExecutable.
 */
package app.tempfile;

import app.error.ErrorCode;
import app.error.ExecutionException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.util.Random;

public class TempFile {
	private final File file;
	/**
	 * Shared by all instances; -1 means not yet seeded, and it only changes inside the
	 * synchronized uniqueFile.
	 */
	private static int counter = -1;
	private FilePermissionSetter permissions = FilePermissionSetter.getDefault();

	public TempFile(InputStream inputStream, String prefix) throws ExecutionException {
		this(inputStream, prefix, ".tmp");
	}

	/**
	 * deleteOnExit runs before the copy so the file is still removed at exit if copying throws;
	 * the final field is set only after a complete copy.
	 */
	public TempFile(InputStream inputStream, String prefix, String suffix) throws ExecutionException {
		File f = createTempFile(prefix, suffix);
		deleteOnExit(f);
		copy(inputStream, openOutputStream(f));
		file = f;
	}

	public static TempFile create(File parentDirectory, String prefix, String suffix) throws ExecutionException{
		return new TempFile(parentDirectory, prefix, suffix);
	}

	private TempFile(File parentDirectory, String prefix, String suffix) throws ExecutionException{
		file = uniqueFile(parentDirectory, prefix, suffix);
		deleteOnExit(file);
	}

	/**
	 * Synchronized on the class so concurrent callers never share a counter value. With a seed of
	 * 40000, prefix tmp and suffix .dat it tries tmp40000.dat, then tmp40001.dat, until a name is
	 * free.
	 */
	private static synchronized File uniqueFile(File parentDirectory, String prefix, String suffix) throws ExecutionException {
		File f = null;
		while(f == null || fileExists(f)){
			f = new File(parentDirectory, prefix + nextSuffix() + suffix);
		}
		return f;
	}

	public boolean exists() throws ExecutionException {
		return fileExists(getFile());
	}

	public static boolean fileExists(File f) throws ExecutionException {
		FileExistsAction action = new FileExistsAction(f);
		Boolean b = null;
		try{
			b = (Boolean)AccessController.doPrivileged(action);
		}catch(SecurityException ex){
			throw new ExecutionException(ErrorCode.FTCIFE);
		}
		return b;
	}

	private static int nextSuffix() {
		if(counter == -1){
			// Masking with 0xFFFF keeps the seed in 0 to 65535; later calls count up from it.
			counter = new Random().nextInt() & 0xFFFF;
		}else{
			counter++;
		}

		return counter;
	}

	/**
	 * The caller owns the returned stream and must close it; opening truncates any existing
	 * content.
	 */
	public static FileOutputStream openOutputStream(File f) throws ExecutionException {
		FileOutputStream outputStream = null;
		try {
			FileOutputAction action = new FileOutputAction(f);
			outputStream = (FileOutputStream) AccessController.doPrivileged(action);
		} catch (PrivilegedActionException error) {
			throw new ExecutionException(ErrorCode.FTCF, error.getCause());
		}catch (Throwable t) {
			throw new ExecutionException(ErrorCode.FTCF, t);
		}
		return outputStream;
	}

	public InputStream openInputStream() throws ExecutionException {
		InputStream inputStream = null;
		try {
			FileInputAction action = new FileInputAction(this);
			inputStream = (FileInputStream) AccessController.doPrivileged(action);
		} catch (PrivilegedActionException error) {
			throw new ExecutionException(ErrorCode.FTCF, error.getCause());
		}catch (Throwable t) {
			throw new ExecutionException(ErrorCode.FTCF, t);
		}
		return inputStream;
	}

	private static void deleteOnExit(File file) {
		// Any failure is ignored, so registration is best effort.
		try{ AccessController.doPrivileged(new DeleteOnExitAction(file)); }catch (Throwable tx){}
	}

	public static File createTempFile(String prefix, String suffix) throws ExecutionException {
		File file = null;
		try {
			CreateTempFileAction action = new CreateTempFileAction(prefix, suffix);
			file = (File) AccessController.doPrivileged(action);
		} catch (PrivilegedActionException error) {
			throw new ExecutionException(ErrorCode.FTCF, error.getCause());
		}catch (Throwable t) {
			throw new ExecutionException(ErrorCode.FTCF, t);
		}
		return file;
	}

	private static void copy(InputStream input, FileOutputStream output) throws ExecutionException {
		try{
			byte[] buffer = new byte[4096];
			int n;
			while ((n = input.read(buffer)) != -1) {
				output.write(buffer, 0, n);
			}

			// The output is closed after a full copy and again on failure; the input is left to the caller.
			output.close();
		}catch (IOException iox){
			throw new ExecutionException(ErrorCode.FTWTF, iox);
		}finally{
			try{ output.close(); }catch (IOException ignored){}
		}
	}

	/**
	 * Returns false when the file could not be deleted or the privileged call threw.
	 */
	public boolean deleteFile(){
		boolean deleted = false;
		DeleteFileAction a = new DeleteFileAction(this);
		try {
			Boolean b = (Boolean) AccessController.doPrivileged(a);
			deleted = (boolean) b;
		} catch (Exception e) {
		}

		return deleted;
	}

	public String getAbsolutePath() {
		return file.getAbsolutePath();
	}

	public File getFile(){
		return file;
	}

	public String toString(){
		return file.toString();
	}

	public static String getAppDataDirectory() throws ExecutionException {
		String s = getSystemProperty("user.home");
		// For user.home /home/u on a system with / as separator this gives /home/u/AppData; the
		// directory is neither checked nor created.
		return s + File.separator + "AppData";
	}
	public static String getSystemProperty(String name) throws ExecutionException {
		try {
			// An unset property gives null rather than an exception.
			return (String) AccessController.doPrivileged(new GetPropertyAction(name));
		} catch (Exception ex) {
			throw new ExecutionException(ErrorCode.FTRPS, ex);
		}
	}

	/**
	 * Acts only when the file exists; an ExecutionException from that check is dropped, while an
	 * IllegalStateException from the chmod setter still propagates.
	 */
	public void setExecutable(boolean executable) {
		try {
			if (exists())
				permissions.setExecutable(file, executable);
		} catch (ExecutionException e) {
		}
	}

	/**
	 * Package access that lets FileInputAction reach the file field.
	 */
	static File fileOf(TempFile tempFile) {
		return tempFile.file;
	}
}
