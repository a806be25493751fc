#!/usr/bin/env bash
# Builds if needed, starts the server stand-in and opens a page (default Start.html) in the browser stand-in.
# Usage: ./run.sh [page] [port (0 = a free one)] [data folder]
set -euo pipefail
cd "$(dirname "$0")"
if [ ! -f target/classpath.txt ] || [ -n "$(find src stubs pom.xml -newer target/classpath.txt -print -quit)" ]; then
  mvn -q -B compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
fi
exec java -Dfile.encoding=UTF-8 -cp "target/classes:$(cat target/classpath.txt)" server.Server "${2:-0}" "${3:-data}" "${1:-Start.html}"
