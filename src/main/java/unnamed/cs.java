// Stand-in for hidden code: the string decoder, which this source does not hold.
package unnamed;

class cs {
}
