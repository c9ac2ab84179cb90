package online.melvelor.worker.eventbus;

/**
 * Posted after the daily check-in, so the profile shows it as done.
 */
public class UserInfoCheckInEventBus {
}
