package fonts;

/**
 * Implement this interface to get progress events as fonts load.
 */
public interface ProgressListener {
 /**
  * Percent from 0 to 100. 100 is sent just before onComplete.
  */
 public void onProgress(int progressPercent);
 public void onComplete();
}
