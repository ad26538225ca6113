/*
 * Keeps one buffered writer per file name in a static map, keyed by "." plus the separator plus
 * the name. Repeated writeTo calls with the same name append lines to one open file, which was
 * emptied when that writer was created. close(name) closes the writer and drops the entry, so the
 * next writeTo for that name creates a new writer and empties the file again.
 */
package bsc.sdk.tools;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class SimpleFileWriter {
	private static final String SLASH = System.getProperty("file.separator");
	private static final String FILE_PATH = ".";
	private static final String EXTENSION = ".txt";
	private static final String FILE_NAME = "SimpleFilePrinter";

	public synchronized void close(){
		try {
			bw.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static synchronized void close(final String function) {
		try {
			// getInstance creates a writer when none is mapped, so closing an unknown name first
			// opens and empties that file, then closes it.
			getInstance(function).close();
		} catch (Exception e) {
			System.out.println(e.getLocalizedMessage());
		}finally {
			try {
				// Runs even when closing failed, so a broken writer is never handed out again.
				removeInstance(function);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	private BufferedWriter bw;
	private static final Map<String, SimpleFileWriter> allFileWriters = new HashMap<String, SimpleFileWriter>();

	public static synchronized SimpleFileWriter getInstance(
			final String function) throws Exception {
		if(allFileWriters.get(FILE_PATH + SLASH + function)== null){
			allFileWriters.put(FILE_PATH + SLASH + function, new SimpleFileWriter(function));
		}

		return allFileWriters.get(FILE_PATH + SLASH + function);
	}

	public static void main(String[] args) {
		SimpleFileWriter.writeTo("test_out.txt", "Zeile 1");
		SimpleFileWriter.writeTo("test_out.txt", "Zeile 2");
		SimpleFileWriter.close("test_out.txt");
	}

	public static synchronized void removeInstance(String fileName) throws Exception {
		allFileWriters.remove(FILE_PATH + SLASH + fileName);
	}

	public static synchronized void writeTo(final String function,
			final String line) {
		try {
			SimpleFileWriter.getInstance(function)
			.writeLine(line);
		} catch (Exception e) {
			// The error is printed together with the line and not rethrown, so that line is lost.
			System.err.println(e.getLocalizedMessage() + " [" + line + "]");
		}
	}

	public synchronized void writeLine(String line) {
		try {
			bw.write(line);
			bw.newLine();
			// Flushing after each line puts the text in the file without waiting for close.
			bw.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public SimpleFileWriter() throws Exception {
		this(FILE_PATH, FILE_NAME + EXTENSION);
	}

	public SimpleFileWriter(String fileName) throws Exception {
		this(FILE_PATH, fileName);
	}

	public SimpleFileWriter(String path, String fileName) throws Exception {
		File pathFile = new File(path);
		pathFile.mkdirs();
		// mkdirs returns false when the directory already exists, so existence is checked instead
		// of its result.
		if (!pathFile.exists()) {
			throw new Exception("Path doesn't exist and couldn't be created");
		}
		File file = new File(path + SLASH + fileName);

		this.bw = new BufferedWriter(new FileWriter(file, false));
	}
}
