package io.files;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.channels.ReadableByteChannel;

public class FileUtils {

	/**
	 * Закрывает ресурс, игнорируя ошибки
	 *
	 * @param closeable ресурс
	 */
	public static void closeQuietly(Closeable closeable) {
		try {
			if (closeable != null) {
				closeable.close();
			}
		} catch (IOException ignored) {
		}
	}

	/**
	 * Создает директорию для временных файлов
	 *
	 * @param name префикс имени директории
	 * @return директория для временных файлов
	 */
	public static File createTempDirectory(String name) {
		final File temp = new File(System.getProperty("java.io.tmpdir"));
		String tempDir = name + "-" + System.nanoTime() + "-";
		File result;
		final int ATTEMPTS_COUNT = 100;

		for (int counter = 0; counter < ATTEMPTS_COUNT; counter++) {
			result = new File(temp, tempDir + counter);
			if (result.mkdir()) {
				return result;
			}
		}
		throw new IllegalStateException("Failed to create temp directory within 100 attempts");
	}

	/**
	 * Проверяет наличие заданного файла во временной папке
	 *
	 * @param fileName имя файла
	 * @return файл существует
	 */
	public static boolean tempFileExists(final String fileName) {
		final File temp = new File(System.getProperty("java.io.tmpdir"));
		final File file = new File(temp, fileName);
		return file.exists();
	}

	/**
	 * Удаляет указанный файл во временной папке
	 *
	 * @param fileName имя файла
	 * @return файл удален
	 */
	public static boolean deleteTempFile(final String fileName) {
		final File temp = new File(System.getProperty("java.io.tmpdir"));
		final File file = new File(temp, fileName);
		return file.delete();
	}

	/**
	 * Создает файл с указанным именем в директории для временных файлов
	 *
	 * @param key имя файла
	 * @return файл создан
	 */
	public static boolean createTempFile(final String key) {
		final File dir = new File(System.getProperty("java.io.tmpdir"));
		final File file = new File(dir, key);
		boolean created = true;
		try {
			created = file.createNewFile();
		} catch (IOException e) {
			created = false;
		}
		return created;
	}

	public static void copyToFile(File toFile, InputStream in, long size) throws IOException {
		ReadableByteChannel rbc = null;
		FileChannel writer = null;
		try {
			final boolean created = toFile.createNewFile();
			if (!created) {
				throw new IOException("Couldn't create file on disk: " + toFile.getAbsolutePath());
			}
			rbc = Channels.newChannel(in);
			writer = new FileOutputStream(toFile).getChannel();
			writer.transferFrom(rbc, 0, size);
		} finally {
			closeQuietly(rbc);
			closeQuietly(writer);
		}
	}
}
