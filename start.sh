#!/usr/bin/env bash
# Starts the company server stand-in (stubs/server) on this machine, then the app under
# Robolectric (AppStart does the host's part): it prints each screen's texts and PNG path.
# Optional: START_USER / START_PASSWORD (a seeded account, default hanbit / hb1234).
set -euo pipefail
cd "$(dirname "$0")"
mvn -q -B test-compile
mvn -q -B dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/test.classpath
java -cp "target/test-classes:$(cat target/test.classpath)" standin.server.CompanyServer 18080 9001 9002 stubs/server/seed.json > target/standin.log 2>&1 &
server=$!
trap 'kill $server' EXIT
until grep -qs ready target/standin.log; do kill -0 $server; sleep 0.2; done
head -1 target/standin.log
mvn -q -B surefire:test -Dtest=AppStart -Dstart.user="${START_USER:-hanbit}" -Dstart.password="${START_PASSWORD:-hb1234}" \
  -Dstart.server=http://127.0.0.1:18080/rest -Dstart.sync=9001 -Dstart.real=9002 | grep -v WARN
