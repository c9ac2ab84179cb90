package online.melvelor.worker.eventbus;

/**
 * Asks the profile page to start an avatar upload.
 */
public class UploadPictureEventBus {
}
