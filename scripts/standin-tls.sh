#!/usr/bin/env bash
# Makes the self-signed certificate of the Directions stand-in (stubs/server) once:
#   <dir>/server.p12      key store the stand-in serves TLS on 127.0.0.1:443 with
#   <dir>/truststore.p12  trust store the JVM of the tests and of the start command trusts it through
set -euo pipefail
DIR=$1
[ -f "$DIR/truststore.p12" ] && exit 0
mkdir -p "$DIR"
rm -f "$DIR/server.p12" "$DIR/server.cer"
keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 \
  -dname CN=maps.googleapis.com -ext SAN=dns:maps.googleapis.com,ip:127.0.0.1 \
  -keystore "$DIR/server.p12" -storetype PKCS12 -storepass changeit -keypass changeit
keytool -exportcert -alias standin -keystore "$DIR/server.p12" -storepass changeit -file "$DIR/server.cer"
keytool -importcert -noprompt -alias standin -file "$DIR/server.cer" \
  -keystore "$DIR/truststore.p12" -storetype PKCS12 -storepass changeit
