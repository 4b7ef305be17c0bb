// Stand-in for hidden code: the call-site bootstrap, which this source does not hold.
package unnamed;

class ct {
}
