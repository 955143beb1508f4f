// Stand-in for the NIM SDK (not usable here): a team (group) the avatar view can be given; the
// app has no teams, so nothing is read from it.
package com.netease.nimlib.sdk.team.model;

public interface Team {
}
