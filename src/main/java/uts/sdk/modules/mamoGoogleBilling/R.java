package uts.sdk.modules.mamoGoogleBilling;

public final class R {
	private R() {
	}
}
