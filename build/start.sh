#!/usr/bin/env bash
# Starts the app: serves the content stand-in on localhost:8080, launches the launcher activity
# (SplashActivity) in Robolectric, follows the screens it opens and prints what each one shows.
set -e
cd "$(dirname "$0")/.."
python3 -m http.server 8080 -b 127.0.0.1 -d stubs/content >/dev/null 2>&1 &
server=$!
trap 'kill $server' EXIT
mvn -B -q test-compile
mvn -B -q exec:java -Dexec.mainClass=start.StartApp -Dexec.classpathScope=test \
  -Drobolectric.usePreinstrumentedJars=false
