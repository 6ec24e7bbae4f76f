/*
 * The states a DownloadSnapshot can carry. VersionCheckTask treats RUNNING and PAUSED as a
 * download in progress.
 */
package app.update;

public enum DownloadState {
    NONE,
    RUNNING,
    PAUSED,
    COMPLETE,
    FAILED
}
