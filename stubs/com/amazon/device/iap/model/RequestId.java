// Stand-in for the Amazon Appstore IAP SDK request id: an opaque token the callers print and use as a map key.
package com.amazon.device.iap.model;

public class RequestId
{
}
