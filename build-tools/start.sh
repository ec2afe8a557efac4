#!/bin/bash
# The start: runs the backend stand-in on 127.0.0.1:8080, points the app's URL setting at it and
# starts the app as a device does, under Robolectric (see src/start/java/com/evtevel/android/AppStart.java).
set -e
cd "$(dirname "$0")/.."
java stubs/backend/BackendServer.java 8080 > target-backend.log 2>&1 &
server=$!
trap 'kill $server' EXIT
for i in $(seq 50); do grep -q listening target-backend.log 2>/dev/null && break; sleep 0.2; done
EVTEVEL_BACKEND=http://127.0.0.1:8080 mvn -q -B test -Pstart -Dsurefire.failIfNoSpecifiedTests=false \
  | grep -v '^\[Robolectric\] WARN' || true
