package online.melvelor.worker.eventbus;

/**
 * Posted after a report was submitted, so the order detail reloads.
 */
public class SubmitReportEventBus {
}
