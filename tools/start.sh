#!/bin/bash
# Starts the app as a device would (README): the server replacements, then the launcher intent under
# Robolectric, until the home screen shows; prints the screen's texts, saves target/start-screenshot.png.
cd "$(dirname "$0")/.."
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dsurefire.useFile=false 2>&1 \
  | sed 's/\x1b\[[0-9;]*m//g' \
  | grep -vE '^(WARNING|\[Robolectric\]|Invalid ID|ResourceType|\+ aapt|INFO: |.* okhttp3\.internal|$)'
exit "${PIPESTATUS[0]}"
