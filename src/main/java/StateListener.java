/**
 * Told when an animation pauses, resumes or ends (resetState).
 */
public interface StateListener {
	void onPause();

	void onResume();

	void resetState();
}
