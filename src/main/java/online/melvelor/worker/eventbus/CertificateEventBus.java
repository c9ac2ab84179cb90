package online.melvelor.worker.eventbus;

/**
 * Posted when the certificate states changed.
 */
public class CertificateEventBus {
}
