// Stand-in for the Smaato SDK's VAST model class com.smaato.sdk.video.vast.model.StaticResource
// (only the type is used).
package com.smaato.sdk.video.vast.model;

public class StaticResource {
}
